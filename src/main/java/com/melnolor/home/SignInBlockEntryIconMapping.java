/*
 * Builds a table from SignInBlockEntryIcon ordinals to 1, 2 and 3 for LIKE, HEART and ORDER, so
 * switches over that enum can branch on small fixed integers. Slots for any other constant stay 0.
 */
package com.melnolor.home;

import com.norvotec.model.HomeSignInModelData;

public abstract class SignInBlockEntryIconMapping {
    public static final int[] $SwitchMap$com$norvotec$model$HomeSignInModelData$SignInBenefit$SignInBlockEntryIcon;

    static {
        int[] is = new int[HomeSignInModelData.SignInBenefit.SignInBlockEntryIcon.values().length];
        // Each assignment sits in its own try, so a constant missing at run time leaves its slot
        // at 0 without stopping the others.
        try {
            is[HomeSignInModelData.SignInBenefit.SignInBlockEntryIcon.LIKE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[HomeSignInModelData.SignInBenefit.SignInBlockEntryIcon.HEART.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[HomeSignInModelData.SignInBenefit.SignInBlockEntryIcon.ORDER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$norvotec$model$HomeSignInModelData$SignInBenefit$SignInBlockEntryIcon = is;
    }
}
