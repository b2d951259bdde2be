/*
 * Builds a fixed list of eight payment choices: seven ExistingCardOption entries, each wrapping a
 * different payment method with its gateway, then NewCardOption.INSTANCE as the last entry. Each
 * call creates new option objects; only the final entry is a shared singleton. Every value is a
 * literal, so the list never depends on account or remote data.
 */
package com.melnolor.checkout.overview;

import com.melnolor.checkout.payment.ExistingCardOption;
import com.melnolor.checkout.payment.NewCardOption;
import com.melnolor.checkout.payment.PaymentConfig;
import com.melnolor.expresscheckout.model.AfterPayPaymentMethod;
import com.melnolor.expresscheckout.model.CheckoutPaymentMethodCard;
import com.melnolor.expresscheckout.model.GooglePayPaymentMethod;
import com.melnolor.expresscheckout.model.KlarnaPaymentMethod;
import com.melnolor.expresscheckout.model.LatitudePayPaymentMethod;
import com.melnolor.expresscheckout.model.LocalCreditCard;
import com.melnolor.expresscheckout.model.ZipPaymentMethod;
import com.melnolor.expresscheckout.paypal.PayPalPaymentMethod;
import com.norvotec.model.payment.AdyenPaymentGateway;
import com.norvotec.model.payment.AfterPayPaymentGateway;
import com.norvotec.model.payment.GooglePayPaymentGateway;
import com.norvotec.model.payment.KlarnaPaymentGateway;
import com.norvotec.model.payment.LatitudePaymentGateway;
import com.norvotec.model.payment.PaypalPaymentGateway;
import com.norvotec.model.payment.ZipPaymentGateway;

import java.util.List;

import kotlin.collections.MapsKt;

public abstract class PaymentMethodsKt {
    public static final List paymentMethods() {
        // Order is GooglePayPaymentMethod, CheckoutPaymentMethodCard with an AdyenPaymentGateway
        // and a LocalCreditCard, AfterPayPaymentMethod, KlarnaPaymentMethod, ZipPaymentMethod,
        // LatitudePayPaymentMethod and PayPalPaymentMethod. The last gateway argument is true only
        // for the GooglePay and Paypal gateways. Klarna and Latitude get MapsKt.h0() as data and
        // Zip gets null. The array goes to kotlin.collections.e.g0, whose result is returned.
        return kotlin.collections.e.g0(new PaymentConfig[]{new ExistingCardOption(new GooglePayPaymentMethod(new GooglePayPaymentGateway("googlepay", new GooglePayPaymentGateway.GooglePayData("", new GooglePayPaymentGateway.MerchantInfo("", ""), "", ""), true))), new ExistingCardOption(new CheckoutPaymentMethodCard(new AdyenPaymentGateway("", new AdyenPaymentGateway.AdyenData("2"), false), new LocalCreditCard("444333322221111", "Test User", "03", "30", "731", null), null)), new ExistingCardOption(new AfterPayPaymentMethod(new AfterPayPaymentGateway("afterpay", new AfterPayPaymentGateway.AfterPayData("TEST", "au"), false))), new ExistingCardOption(new KlarnaPaymentMethod(new KlarnaPaymentGateway("klarna", MapsKt.h0(), false))), new ExistingCardOption(new ZipPaymentMethod(new ZipPaymentGateway("zip", null, false))), new ExistingCardOption(new LatitudePayPaymentMethod(new LatitudePaymentGateway("latitude", MapsKt.h0(), false))), new ExistingCardOption(new PayPalPaymentMethod(new PaypalPaymentGateway("paypal", new PaypalPaymentGateway.PaypalData("test@test.example", "AUD", true), true))), NewCardOption.INSTANCE});
    }
}
