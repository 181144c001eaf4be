@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o0

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

class b_2(
    private val a: DataStore<Preferences>
) : DataStore<Preferences> {

    override suspend fun updateData(
        transform: suspend (t: Preferences) -> Preferences
    ): Preferences {
        return a.updateData { prefs ->
            val newPrefs = transform(prefs)
            (newPrefs as MutablePreferences).freeze()
            newPrefs
        }
    }

    override val data: Flow<Preferences>
        get() = a.data
}
