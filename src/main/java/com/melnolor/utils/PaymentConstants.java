package com.melnolor.utils;

import java.util.List;

public abstract class PaymentConstants {
    /**
     * Both lists are built once at class load from fixed arrays.
     */
    public static final List cardNetworks = kotlin.collections.e.g0(new String[]{"AMEX", "MASTERCARD", "VISA"});
    public static final List cryptogramTypes = kotlin.collections.e.g0(new String[]{"PAN_ONLY", "CRYPTOGRAM_3DS"});
}
