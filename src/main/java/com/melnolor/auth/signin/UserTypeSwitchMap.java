/*
 * Builds a table indexed by UserType ordinal that gives PRIMARY_PHONE 1, EMAIL 2 and ONE_TIME_LINK
 * 3. Any constant missing at run time keeps slot 0, because the NoSuchFieldError from that lookup
 * is caught.
 */
package com.melnolor.auth.signin;

import com.norvotec.refactorresponse.UserType;

public abstract class UserTypeSwitchMap {
    public static final int[] $SwitchMap$com$norvotec$refactorresponse$UserType;

    static {
        int[] ordinals = new int[UserType.values().length];
        try {
            ordinals[UserType.PRIMARY_PHONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UserType.EMAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UserType.ONE_TIME_LINK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$norvotec$refactorresponse$UserType = ordinals;
    }
}
