/*
 * Resolves a PaymentManager from the Koin scope that ViewUtils.getScope returns for the stored
 * component callbacks. Each invoke performs a new lookup with the stored qualifier and parameters.
 */
package com.melnolor.account

import android.content.ComponentCallbacks
import com.melnolor.utils.ViewUtils
import com.norvotec.managers.PaymentManager
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PaymentListSessionManagerProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> PaymentManager {

    override fun invoke(): PaymentManager {
        return ViewUtils.getScope(callbacks).get(PaymentManager::class, qualifier, parameters)
    }
}
