/*
 * Yields the ViewModelStore of whichever owner the producer returns, and calls the producer anew
 * on every invoke.
 */
package com.briribex.android.podsnote.screen.cloud.accountinfo

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
