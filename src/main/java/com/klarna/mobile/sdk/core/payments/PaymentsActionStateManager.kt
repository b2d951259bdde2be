/*
 * Keeps a PaymentsActionState for every PaymentsActions value and reaches its parent SdkComponent
 * through a property backed by WeakReferenceDelegate.
 */
package com.klarna.mobile.sdk.core.payments

import com.klarna.mobile.sdk.core.constants.PaymentsActions
import com.klarna.mobile.sdk.core.di.SdkComponent
import com.klarna.mobile.sdk.core.util.WeakReferenceDelegate

internal class PaymentsActionStateManager(parentComponent: SdkComponent) : SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    /**
     * Because it is a LinkedHashMap filled by looping over values(), iteration follows the enum's
     * declaration order.
     */
    private val actionStates: LinkedHashMap<PaymentsActions, PaymentsActionState> = linkedMapOf()

    init {
        // Every action starts out idle
        for (action in PaymentsActions.values()) {
            actionStates[action] = PaymentsActionState.IDLE
        }
    }
}
