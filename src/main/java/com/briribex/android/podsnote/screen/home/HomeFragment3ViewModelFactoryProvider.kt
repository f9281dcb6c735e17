/*
 * Produces the ViewModelProvider.Factory for HomeViewModel through Koin, resolving it in the
 * fragment's Koin scope.
 */
package com.briribex.android.podsnote.screen.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class HomeFragment3ViewModelFactoryProvider(
    private val owner: Function0<ViewModelStoreOwner>,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?,
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // owner() is called on each invoke, so the store owner is resolved only when the factory
        // is requested. The qualifier and parameters are passed on as given.
        return getViewModelFactory(owner(), HomeViewModel::class, qualifier, parameters, null, fragment.getKoinScope())
    }
}
