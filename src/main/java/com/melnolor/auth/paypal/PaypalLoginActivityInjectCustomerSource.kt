/*
 * Callable that yields a CustomerSource from Koin, so the lookup happens only when invoke runs
 * rather than at construction.
 */
package com.melnolor.auth.paypal

import android.content.ComponentCallbacks
import com.melnolor.utils.ViewUtils
import customer.CustomerSource
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PaypalLoginActivityInjectCustomerSource(
	private val callbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?,
) : () -> CustomerSource {
	/**
	 * The stored qualifier and parameters are forwarded unchanged, and nothing is kept between
	 * calls.
	 */
	override operator fun invoke(): CustomerSource =
		ViewUtils.getKoin(callbacks).get(CustomerSource::class,qualifier,parameters)
}
