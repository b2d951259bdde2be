/*
 * Function object that defers getting the ApiClient: each invoke resolves it from Koin using the
 * stored qualifier and parameters.
 */
package com.melnolor.auth.paypal

import android.content.ComponentCallbacks
import com.melnolor.utils.ViewUtils
import com.norvotec.api.ApiClient
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PaypalLoginActivityInjectApiClient(
	private val callbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?,
) : () -> ApiClient {
	/**
	 * Nothing is cached here, so every call repeats the lookup.
	 */
	override operator fun invoke(): ApiClient =
		ViewUtils.getKoin(callbacks).get(ApiClient::class,qualifier,parameters)
}
