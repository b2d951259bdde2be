/*
 * Builds the table once, when the class loads, giving Primary, Secondary, PrimaryOutline and
 * SecondaryOutline case numbers 1 to 4.
 */
package com.melnolor.views;

// Ordinal lookup table used by switches over LegacyMelnolorButtonVariant.
public abstract class LegacyButtonVariantSwitchMap {
    public static final int[] $SwitchMap$com$melnolor$views$LegacyMelnolorButtonVariant;

    static {
        // There is one slot per enum constant. A constant that is absent at run time, or not named
        // below, keeps 0 and so matches none of the four cases.
        int[] is = new int[LegacyMelnolorButtonVariant.values().length];
        try {
            is[LegacyMelnolorButtonVariant.Primary.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[LegacyMelnolorButtonVariant.Secondary.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[LegacyMelnolorButtonVariant.PrimaryOutline.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[LegacyMelnolorButtonVariant.SecondaryOutline.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$melnolor$views$LegacyMelnolorButtonVariant = is;
    }
}
