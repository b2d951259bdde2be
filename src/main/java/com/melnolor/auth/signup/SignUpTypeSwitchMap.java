/*
 * Builds a table indexed by SignUpType ordinal that gives Mobile 1 and Password 2. Any other
 * constant, or one missing at run time, stays 0.
 */
package com.melnolor.auth.signup;

public abstract class SignUpTypeSwitchMap {
    public static final int[] $SwitchMap$com$melnolor$auth$signup$SignUpViewModel$SignUpType;

    static {
        int[] ordinals = new int[SignUpViewModel.SignUpType.values().length];
        try {
            ordinals[SignUpViewModel.SignUpType.Mobile.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SignUpViewModel.SignUpType.Password.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$melnolor$auth$signup$SignUpViewModel$SignUpType = ordinals;
    }
}
