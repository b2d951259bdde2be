/*
 * Builds the table once, in the static initialiser, giving the six listed constants case numbers 1
 * to 6 in the order they are assigned.
 */
package com.melnolor.views;

// Ordinal lookup table used by switches over MelnolorButtonViewVariant.
public abstract class ButtonVariantSwitchMap {
    public static final int[] $SwitchMap$com$melnolor$views$MelnolorButtonViewVariant;

    static {
        // The array is sized by values().length so every ordinal indexes within range; any slot
        // not assigned below keeps 0, which matches no case.
        int[] is = new int[MelnolorButtonViewVariant.values().length];
        // Each lookup is guarded on its own, so a NoSuchFieldError for one absent constant leaves
        // that slot at 0 and the remaining slots are still filled.
        try {
            is[MelnolorButtonViewVariant.BRAND_BUTTON_BRAND_PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MelnolorButtonViewVariant.BRAND_BUTTON_MATERIAL_SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[MelnolorButtonViewVariant.PRIMARY_BUTTON_BRAND_PRIMARY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[MelnolorButtonViewVariant.PRIMARY_BUTTON_MATERIAL_SECONDARY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[MelnolorButtonViewVariant.SECONDARY_BUTTON_BRAND_PRIMARY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[MelnolorButtonViewVariant.SECONDARY_BUTTON_MATERIAL_SECONDARY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$melnolor$views$MelnolorButtonViewVariant = is;
    }
}
