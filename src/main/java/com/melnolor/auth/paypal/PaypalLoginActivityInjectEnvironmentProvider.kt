/*
 * Defers getting the EnvironmentProvider: the callbacks, qualifier and parameters are only used
 * when invoke asks Koin for an instance.
 */
package com.melnolor.auth.paypal

import android.content.ComponentCallbacks
import com.melnolor.utils.ViewUtils
import com.norvotec.api.EnvironmentProvider
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PaypalLoginActivityInjectEnvironmentProvider(
	private val callbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?,
) : () -> EnvironmentProvider {
	/**
	 * Every call repeats the Koin lookup; a null qualifier or parameters value is passed through
	 * as is.
	 */
	override operator fun invoke(): EnvironmentProvider =
		ViewUtils.getKoin(callbacks).get(EnvironmentProvider::class,qualifier,parameters)
}
