/*
 * Caches two enum ordinals when the class loads: BRAND_BUTTON_BRAND_PRIMARY of
 * MelnolorButtonViewVariant and StandardWidth of MelnolorButtonWidthPolicy.
 */
package com.melnolor.views;

import com.melnolor.compose.composables.MelnolorButtonWidthPolicy;

public abstract class ButtonDefaults {
    public static final int brandPrimaryOrdinal = MelnolorButtonViewVariant.BRAND_BUTTON_BRAND_PRIMARY.ordinal();
    public static final int standardWidthOrdinal = MelnolorButtonWidthPolicy.StandardWidth.ordinal();
}
