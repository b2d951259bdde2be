/*
 * Maps each UserType ordinal to a small case number for switches over UserType, from UNKNOWN as 1
 * through SHADOW as 6; any constant not listed keeps 0.
 */
package com.melnolor.auth.loginstart;

import com.norvotec.refactorresponse.UserType;

public abstract class LoginStartUserTypeMap {
    public static final int[] $SwitchMap$com$norvotec$refactorresponse$UserType;

    static {
        // The array is sized by values().length, so every ordinal present at runtime is a valid
        // index.
        int[] mapping = new int[UserType.values().length];
        // A constant missing at runtime throws NoSuchFieldError, which is caught so that only its
        // entry stays 0 and class initialisation still completes.
        try {
            mapping[UserType.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UserType.EMAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UserType.SOCIAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UserType.PRIMARY_PHONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UserType.ONE_TIME_LINK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UserType.SHADOW.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$norvotec$refactorresponse$UserType = mapping;
    }
}
