/*
 * Singleton action whose invoke does nothing, for places that need a no-arg callback.
 */
package com.briribex.android.podsnote.screen.edit.youtube

internal object EmptyProgressAction {
    operator fun invoke() {
    }
}
