/*
 * Success outcome; callers share the one static instance.
 */
package com.melnolor.expresscheckout.model;

public final class PaymentResultSuccess extends PaymentResult {

    public static final PaymentResultSuccess instance = new PaymentResultSuccess();

}
