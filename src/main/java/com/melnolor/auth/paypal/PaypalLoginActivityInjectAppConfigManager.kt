/*
 * Resolves AppConfigManager from the Koin container reached through the given ComponentCallbacks,
 * and only does so when invoked.
 */
package com.melnolor.auth.paypal

import android.content.ComponentCallbacks
import com.melnolor.manager.AppConfigManager
import com.melnolor.utils.ViewUtils
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PaypalLoginActivityInjectAppConfigManager(
	private val callbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?,
) : () -> AppConfigManager {
	/**
	 * A null qualifier or parameters value is passed straight to Koin; each call performs a fresh
	 * lookup.
	 */
	override operator fun invoke(): AppConfigManager =
		ViewUtils.getKoin(callbacks).get(AppConfigManager::class,qualifier,parameters)
}
