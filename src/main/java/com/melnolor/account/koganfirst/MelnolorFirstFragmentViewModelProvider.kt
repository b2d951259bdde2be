/*
 * Resolves MelnolorFirstViewModel through Koin each time it is invoked. It gets the ViewModelStore
 * from the owner producer on every call, so an instance already in that store is returned rather
 * than a new one. The fragment's Koin scope supplies the view model's dependencies.
 */
package com.melnolor.account.koganfirst

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class MelnolorFirstFragmentViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // Extras from the caller take priority, and the fragment's default creation extras are
        // used only when no extras producer was given; qualifier and parameters pass through
        // unchanged.
        return resolveViewModel(
            MelnolorFirstViewModel::class,
            ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
