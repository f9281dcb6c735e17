/*
 * Builds the Koin view-model factory for AddNoteViewModel on demand. It resolves the store owner
 * only when invoked and passes the optional qualifier and parameters along with the given
 * fragment's Koin scope.
 */
package com.briribex.android.podsnote.screen.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ViewModelFactoryProvider(
    private val owner: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner lambda runs on every invoke, so each factory request fetches the owner afresh.
        val owner = owner()
        val scope = fragment.getKoinScope()
        return getViewModelFactory(owner, AddNoteViewModel::class, qualifier, parameters, scope = scope)
    }
}
