/*
 * A single-method contract that returns a MelnolorButtonVariant.MelnolorButtonColorVariant.
 */
package com.melnolor.views;

public interface ButtonColorVariantProvider {
    MelnolorButtonVariant.MelnolorButtonColorVariant getColorVariant();
}
