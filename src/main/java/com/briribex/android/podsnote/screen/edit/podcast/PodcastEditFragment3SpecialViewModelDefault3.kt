/*
 * Returns the ViewModelStore of whatever ownerProducer yields, casting that result to
 * ViewModelStoreOwner; a null or non-owner result throws.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class PodcastEditFragment3SpecialViewModelDefault3(
  private val ownerProducer: Function0<Any?>,
) : Function0<ViewModelStore> {
  public override operator fun invoke(): ViewModelStore {
    return (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
  }
}
