package com.melnolor.expresscheckout.model;

import com.norvotec.model.payment.CitiPointsPaymentGateway;
import com.norvotec.model.payment.MelnolorCreditPaymentGateway;

import kotlin.NoWhenBranchMatchedException;

import payment.PaymentGateway;

public abstract class PaymentAmountUtils {

    /**
     * Returns the amount held by a Melnolor credit or Citi points payment gateway.
     */
    public static final double getAmount(PaymentGateway paymentGateway) {
        if (paymentGateway instanceof MelnolorCreditPaymentGateway) {
            // Credit gateways yield their applicable balance, while Citi gateways yield the
            // monetary value of their points, each from its own extraData.
            return ((MelnolorCreditPaymentGateway) paymentGateway).getExtraData().getApplicableBalance();
        } else if (paymentGateway instanceof CitiPointsPaymentGateway) {
            return ((CitiPointsPaymentGateway) paymentGateway).getExtraData().getMonetaryValue();
        } else {
            // Any other gateway throws NoWhenBranchMatchedException. So does null, because
            // instanceof is false for it.
            throw new NoWhenBranchMatchedException();
        }
    }

}
