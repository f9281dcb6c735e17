/*
 * Builds a Koin-backed ViewModelProvider.Factory for AccountInfoViewModel on demand, resolved in
 * the fragment's Koin scope with the given qualifier and optional parameters.
 */
package com.briribex.android.podsnote.screen.cloud.accountinfo

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.briribex.cloud.screen.accountInfo.AccountInfoViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ViewModelFactoryProvider(
    private val owner: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The owner producer runs on each invoke rather than at construction, so the owner is
        // looked up only when a factory is requested.
        return getViewModelFactory(
            owner(), AccountInfoViewModel::class, qualifier,
            parameters, scope = fragment.getKoinScope()
        )
    }
}
