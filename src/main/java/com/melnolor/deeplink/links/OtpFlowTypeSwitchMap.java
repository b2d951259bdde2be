/*
 * Builds an int table at class load that maps OTPFlowType ordinals to case numbers, with
 * AffiliateAccount mapped to 1 and Login to 2, for switches over the one-time sign-in flow type.
 */
package com.melnolor.deeplink.links;

import com.melnolor.auth.onetimesignin.OTPFlowType;

/**
 * Ordinal lookup table for switches over {@link OTPFlowType}.
 */
public abstract class OtpFlowTypeSwitchMap {
    public static final int[] $SwitchMap$com$melnolor$auth$onetimesignin$OTPFlowType;

    static {
        // Unlisted flow types keep 0 and so match no case. A missing constant is caught, and only
        // its own slot stays 0.
        int[] map = new int[OTPFlowType.values().length];
        try {
            map[OTPFlowType.AffiliateAccount.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[OTPFlowType.Login.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$melnolor$auth$onetimesignin$OTPFlowType = map;
    }
}
