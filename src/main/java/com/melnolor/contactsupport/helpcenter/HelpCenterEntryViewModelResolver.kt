/*
 * Function object that gets the HelpCenterEntryViewModel through Koin's resolveViewModel. It uses
 * the store of the owner produced at call time, the fragment's Koin scope, and the qualifier and
 * parameters it was given.
 */
package com.melnolor.contactsupport.helpcenter

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class HelpCenterEntryViewModelResolver(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> HelpCenterEntryViewModel {
    /**
     * The producers run on each call, not at construction. Without an extras producer, the
     * fragment's default creation extras are used, and a null key leaves the store key to
     * resolveViewModel.
     */
    override fun invoke() = resolveViewModel(
        HelpCenterEntryViewModel::class,
        ownerProducer().viewModelStore,
        key = null,
        extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = fragment.getKoinScope(),
        parameters = parameters
    )
}
