/*
 * Builds a table indexed by SignInMode ordinal that gives SMS 1, OneTimeLink 2 and Password 3. A
 * constant missing at run time, or never listed, keeps slot 0 because NoSuchFieldError is caught
 * and ignored.
 */
package com.melnolor.auth.signin;

public abstract class SignInModeLinkSwitchMap {
    public static final int[] $SwitchMap$com$melnolor$auth$signin$SignInMode;

    static {
        int[] ordinals = new int[SignInMode.values().length];
        try {
            ordinals[SignInMode.SMS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SignInMode.OneTimeLink.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SignInMode.Password.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$melnolor$auth$signin$SignInMode = ordinals;
    }
}
