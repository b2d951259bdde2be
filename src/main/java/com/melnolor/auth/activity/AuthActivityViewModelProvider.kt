/*
 * Resolves AuthActivityViewModel through Koin against the activity's own ViewModelStore, so the
 * lookup goes through that store.
 */
package com.melnolor.auth.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class AuthActivityViewModelProvider(
  private val activity: ComponentActivity,
  private val qualifier: Qualifier?,
  private val extrasProducer: (() -> CreationExtras)?,
  private val parameters: (() -> ParametersHolder)?,
) : () -> AuthActivityViewModel {
  /**
   * Creation extras come from extrasProducer when one is given, otherwise from the activity's
   * defaults. The null third argument is the key.
   */
  override fun invoke() = org.koin.viewmodel.resolveViewModel(
    AuthActivityViewModel::class,
    activity.viewModelStore,
    null,
    extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
    qualifier,
    activity.getKoinScope(),
    parameters,
  )
}
