/*
 * Builds a table indexed by SignInMode ordinal that gives SMS 1, Password 2 and OneTimeLink 3.
 * This numbering differs from SignInModeLinkSwitchMap, so the two tables are not interchangeable,
 * and any unlisted mode stays 0.
 */
package com.melnolor.auth.signin;

public abstract class SignInModeSwitchMap {
    public static final int[] $SwitchMap$com$melnolor$auth$signin$SignInMode;

    static {
        int[] ordinals = new int[SignInMode.values().length];
        try {
            ordinals[SignInMode.SMS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SignInMode.Password.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SignInMode.OneTimeLink.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$melnolor$auth$signin$SignInMode = ordinals;
    }
}
