/*
 * Produces, each time it is invoked, a Koin ViewModelProvider.Factory for YouTubeEditViewModel3,
 * resolving the store owner lazily through the supplied producer.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Builds the Koin view model factory for YouTubeEditViewModel3
 */
internal class YoutubeEditFragment3ViewModelFactoryLambda(
    private val owner: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    /**
     * owner() is called anew on every invocation, so the store owner is only looked up when a
     * factory is requested; qualifier and parameters pass through unchanged, and the scope comes
     * from the fragment.
     */
    override fun invoke(): ViewModelProvider.Factory =
        getViewModelFactory(
            owner(), YouTubeEditViewModel3::class, qualifier, parameters, null, this.fragment.getKoinScope()
        )
}
