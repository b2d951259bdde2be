/*
 * Builds the table once, when the class loads, giving five ImageView.ScaleType values case numbers
 * 1 to 5. Types not listed, such as MATRIX, stay 0.
 */
package com.melnolor.views;

import android.widget.ImageView;

// Ordinal lookup table used by switches over ImageView.ScaleType.
public abstract class ScaleTypeSwitchMap {
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;

    static {
        // For example, the slot at CENTER_CROP's ordinal holds 2, so a switch on it takes the
        // second case, while the slots for FIT_START and FIT_END read 0.
        int[] is = new int[ImageView.ScaleType.values().length];
        try {
            is[ImageView.ScaleType.CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ImageView.ScaleType.CENTER_CROP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ImageView.ScaleType.FIT_CENTER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ImageView.ScaleType.FIT_XY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$widget$ImageView$ScaleType = is;
    }
}
