package com.melnolor.auth.emailverification.send

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class SendEmailVerificationViewModelProvider(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val ownerProducer: () -> ViewModelStoreOwner,
  private val extrasProducer: (() -> CreationExtras)?,
  private val parameters: (() -> ParametersHolder)?,
) : () -> SendEmailVerificationViewModel {
  /**
   * ownerProducer runs on every invoke, so the store comes from whatever owner it returns at that
   * time; the Koin scope and default extras come from the fragment.
   */
  override fun invoke() = resolveViewModel(
    SendEmailVerificationViewModel::class,
    ownerProducer().viewModelStore,
    null,
    extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
    qualifier,
    fragment.getKoinScope(),
    parameters,
  )
}
