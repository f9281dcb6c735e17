/*
 * A function object that returns the ViewModelStore of whatever owner the producer yields, calling
 * the producer again on each invoke.
 */
package com.briribex.android.podsnote.screen.search

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
