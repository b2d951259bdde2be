/*
 * Resolves an AnalyticEventRepository from the Koin scope of the held ComponentCallbacks each time
 * it is invoked. The stored qualifier and parameters producer are passed unchanged, so it can
 * serve as a lazy initializer.
 */
package com.melnolor.auth.activity

import android.content.ComponentCallbacks
import com.melnolor.analytics.AnalyticEventRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class AuthActivityAnalyticsInjector(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : () -> AnalyticEventRepository {
  override fun invoke(): AnalyticEventRepository =
    callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
}
