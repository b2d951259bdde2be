/*
 * Builds PushNotificationsViewModel through Koin when invoked. The owner producer chooses which
 * ViewModelStore holds the instance. Creation extras come from the given producer or, if none was
 * supplied, from the fragment's default extras. The fragment's Koin scope and the optional
 * qualifier and parameters drive the lookup.
 */
package com.melnolor.menu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.melnolor.account.myaccount.PushNotificationsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
internal class PushNotificationsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<PushNotificationsViewModel> {
  override operator fun invoke(): PushNotificationsViewModel {
    // The owner producer is called on each invocation, so the store comes from whatever owner it
    // returns at that moment.
    val store = ownerProducer().viewModelStore
    val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
    val scope = fragment.getKoinScope()
    // The key argument is null, and the remaining arguments pass straight through.
    return resolveViewModel<PushNotificationsViewModel>(PushNotificationsViewModel::class, store,
        null, extras, qualifier, scope, parameters)
  }
}
