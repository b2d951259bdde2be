/*
 * Resolves a GoogleAnalyticsManager from the Koin scope of the given component each time it is
 * invoked. The optional qualifier and parameter producer are passed straight through to the
 * lookup.
 */
package com.melnolor.menu

import android.content.ComponentCallbacks
import com.norvotec.analytics.google.GoogleAnalyticsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
internal class AccountFragmentGoogleAnalyticsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<GoogleAnalyticsManager> {
  override operator fun invoke(): GoogleAnalyticsManager {
    // The scope is fetched on every call, not stored in a field.
    val scope = callbacks.getKoinScope()
    return scope.get<GoogleAnalyticsManager>(GoogleAnalyticsManager::class, qualifier, parameters)
  }
}
