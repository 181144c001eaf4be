/*
 * Decorates another DataStore of Preferences: reads pass straight to the delegate, and every
 * updateData result is frozen before the delegate keeps it. The transform must return a
 * MutablePreferences, such as the copy from edited, because anything else fails the cast with a
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.datastore.preferences.core

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow

class PreferenceDataStore(
    private val delegate: DataStore<Preferences>
) : DataStore<Preferences> {

    override suspend fun updateData(
        transform: suspend (t: Preferences) -> Preferences
    ): Preferences {
        return delegate.updateData { prefs ->
            val newPrefs = transform(prefs)
            (newPrefs as MutablePreferences).freeze()
            newPrefs
        }
    }

    override val data: Flow<Preferences>
        get() = delegate.data
}
