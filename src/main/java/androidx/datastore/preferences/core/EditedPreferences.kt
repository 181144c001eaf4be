/*
 * Suppresses visibility errors so that edited can reach the internal MutablePreferences
 * constructor. The transform runs as a receiver lambda on the fresh copy, and that same copy is
 * what edited returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.datastore.preferences.core

internal suspend fun Preferences.edited(
    transform: suspend MutablePreferences.() -> Unit
): MutablePreferences {
    // Works on a copied map in a new unfrozen instance, so the receiver is left unchanged.
    return MutablePreferences(
        this.asMap().toMutableMap(), false
    ).apply {
        transform()
    }
}
