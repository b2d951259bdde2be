/*
 * Maps OTPFlowType ordinals to case numbers, Login as 1 and AffiliateAccount as 2; other constants
 * keep 0, and a constant missing at runtime is skipped through the caught NoSuchFieldError.
 */
package com.melnolor.auth.onetimesignin;

public abstract class OneTimeSignInFlowTypeMap {
    public static final int[] $SwitchMap$com$melnolor$auth$onetimesignin$OTPFlowType;

    static {
        int[] mapping = new int[OTPFlowType.values().length];
        try {
            mapping[OTPFlowType.Login.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OTPFlowType.AffiliateAccount.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$melnolor$auth$onetimesignin$OTPFlowType = mapping;
    }
}
