package com.melnolor.checkout.overview

import com.melnolor.checkout.payment.PaymentOption
import com.melnolor.expresscheckout.model.CheckoutButtonStyle
import com.norvotec.refactormodel.RefactorOrder

internal class CalcButtonStyleOf {

    /**
     * The order is handed straight to buttonStyle, which decides the style from it.
     */
    suspend operator fun invoke(
        paymentOption: PaymentOption,
        order: RefactorOrder,
    ): CheckoutButtonStyle = paymentOption.buttonStyle(order)
}
