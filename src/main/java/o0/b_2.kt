package o0

import l0.DataStore
import x9.Flow

class b_2(
    private val a: DataStore<Preferences>
) : DataStore<Preferences> {

    override suspend fun updateData(
        transform: suspend (t: Preferences) -> Preferences
    ): Preferences {
        return a.updateData { prefs ->
            val newPrefs = transform(prefs)
            (newPrefs as MutablePreferences).frozen.set(true)
            newPrefs
        }
    }

    override val data: Flow<Preferences>
        get() = a.data
}
