package com.briribex.android.podsnote.screen.edit.youtube

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the view model store of the produced owner
 */
internal class YoutubeEditFragment3ViewModelStoreLambda(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStore> {
    /**
     * Calls the producer on every invoke, so no owner or store is cached.
     */
    override fun invoke(): ViewModelStore = this.ownerProducer().viewModelStore
}
