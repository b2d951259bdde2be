/*
 * Declares checkout data operations in Kotlin suspend form. Every method takes a Continuation and
 * returns Object, which is either the coroutine suspension marker or the result. Implementations
 * therefore have to be called from coroutine code or with a hand-built continuation.
 */
package com.melnolor.checkout;

import com.norvotec.refactormodel.RefactorOrder;

import java.util.Map;

import kotlin.coroutines.Continuation;

public interface CheckoutRepository {
    /**
     * number is a boxed Double and may be null, unlike the primitive coordinates of setLocation.
     */
    Object addItem(String first, String second, Double number, Continuation continuation);

    Object applyCoupon(String first, String second, Continuation continuation);

    Object cancelOrder(RefactorOrder order, String value, Continuation continuation);

    Object clearCart(Continuation continuation);

    Object confirmOrder(RefactorOrder order, String value, Continuation continuation);

    Object loadCart(String value, Continuation continuation);

    Object loadSummary(Continuation continuation);

    Object placeOrder(RefactorOrder order, String value, Continuation continuation);

    Object refresh(Continuation continuation);

    Object removeItem(String value, Continuation continuation);

    Object selectShipping(String value, Continuation continuation);

    Object setLocation(double latitude, double longitude, Continuation continuation);

    Object submitForm(Map fields, Continuation continuation);

    Object updatePayment(Map fields, Continuation continuation);

    Object validateVoucher(String value, Continuation continuation);
}
