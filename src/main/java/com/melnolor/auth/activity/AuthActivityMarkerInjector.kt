/*
 * Resolves an AppDependency from the Koin scope of the held ComponentCallbacks on every invoke,
 * passing the stored qualifier and optional parameters producer unchanged to the lookup.
 */
package com.melnolor.auth.activity

import android.content.ComponentCallbacks
import com.melnolor.AppDependency
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class AuthActivityMarkerInjector(
  private val thisInject: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : () -> AppDependency {
  override fun invoke(): AppDependency =
    thisInject.getKoinScope().get(qualifier = qualifier, parameters = parameters)
}
