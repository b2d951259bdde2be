/*
 * Resolves the concrete ArrivalMessageServiceImpl type for MainActivity on demand, through the
 * scope derived from the ComponentCallbacks.
 */
package com.melnolor

import android.content.ComponentCallbacks
import com.melnolor.arrivalMessaging.ArrivalMessageServiceImpl
import com.melnolor.utils.ViewUtils
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [ArrivalMessageServiceImpl] injected into MainActivity.
 */
class MainActivityInjectArrivalMessageServiceImpl(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<ArrivalMessageServiceImpl> {
    /**
     * Requests the implementation class itself, so the scope must hold a definition bound to
     * ArrivalMessageServiceImpl under the given qualifier.
     */
    override fun invoke(): ArrivalMessageServiceImpl = ViewUtils.getScope(callbacks).get(
        ArrivalMessageServiceImpl::class,
        qualifier,
        parameters
    )
}
