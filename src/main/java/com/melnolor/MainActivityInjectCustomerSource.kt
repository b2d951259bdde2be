/*
 * Provides MainActivity's CustomerSource as a deferred lookup in the Koin scope for the given
 * callbacks.
 */
package com.melnolor

import android.content.ComponentCallbacks
import com.melnolor.utils.ViewUtils
import customer.CustomerSource
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [CustomerSource] injected into MainActivity.
 */
class MainActivityInjectCustomerSource(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<CustomerSource> {
    /**
     * Each invocation queries the scope afresh; a null qualifier means the unqualified
     * CustomerSource definition is used.
     */
    override fun invoke(): CustomerSource = ViewUtils.getScope(callbacks).get(
        CustomerSource::class,
        qualifier,
        parameters
    )
}
