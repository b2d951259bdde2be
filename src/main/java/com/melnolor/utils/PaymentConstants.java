/*
 * Holds fixed lists of card network names and cryptogram type names. Because they come from
 * Arrays.asList, add and remove throw UnsupportedOperationException.
 */
package com.melnolor.utils;

import java.util.List;

public abstract class PaymentConstants {
    public static final List cardNetworks = java.util.Arrays.asList("AMEX", "MASTERCARD", "VISA");
    public static final List cryptogramTypes = java.util.Arrays.asList("PAN_ONLY", "CRYPTOGRAM_3DS");
}
