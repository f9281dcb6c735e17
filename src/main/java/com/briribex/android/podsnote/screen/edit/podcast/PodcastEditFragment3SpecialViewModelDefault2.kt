/*
 * Produces a Koin view model factory for PodcastEditViewModel3. It invokes owner and casts the
 * result to ViewModelStoreOwner, which throws if the result is not one. It then passes the given
 * qualifier and parameters, null for the extras argument, and the fragment's Koin scope. owner
 * runs again on every invoke.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import android.content.ComponentCallbacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class PodcastEditFragment3SpecialViewModelDefault2(
  private val owner: Function0<Any>,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
  private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
  public override operator fun invoke(): ViewModelProvider.Factory {
    return getViewModelFactory(owner.invoke() as ViewModelStoreOwner,PodcastEditViewModel3::class
        ,qualifier,parameters,null,(fragment as
        ComponentCallbacks).getKoinScope())
  }
}
