package com.melnolor.auth.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.melnolor.list.product.KoinViewModelFactory
import com.melnolor.utils.ViewUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AuthActivityViewModelProvider(
  private val thisViewModel: ComponentActivity,
  private val qualifier: Qualifier?,
  private val extrasProducer: (() -> CreationExtras)?,
  private val parameters: (() -> ParametersHolder)?,
) : () -> AuthViewModel {
  /**
   * The view model is kept in the activity's own viewModelStore; without an extras producer the
   * activity's default creation extras are used.
   */
  override fun invoke() = KoinViewModelFactory.resolveViewModel(
    AuthViewModel::class,
    thisViewModel.viewModelStore,
    null,
    extrasProducer?.invoke() ?: thisViewModel.defaultViewModelCreationExtras,
    qualifier,
    ViewUtils.koin(thisViewModel),
    parameters,
  )
}
