/*
 * Failure outcome; callers share the one static instance.
 */
package com.melnolor.expresscheckout.model;

public final class PaymentResultFailure extends PaymentResult {

    public static final PaymentResultFailure instance = new PaymentResultFailure();

}
