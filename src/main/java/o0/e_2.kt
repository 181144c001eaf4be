@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o0

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal suspend fun Preferences.e_2(
    transform: suspend MutablePreferences.() -> Unit
): MutablePreferences {
    // Works on a copied map in a new unfrozen instance, so the receiver is left unchanged.
    return MutablePreferences(
        this.asMap().toMutableMap(), false
    ).apply {
        transform()
    }
}
