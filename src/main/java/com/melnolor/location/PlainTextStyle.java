/*
 * Shared CharacterStyle whose updateDrawState leaves the paint unchanged, so text spanned with it
 * draws with unaltered attributes.
 */
package com.melnolor.location;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class PlainTextStyle extends CharacterStyle {
    public static final PlainTextStyle INSTANCE = new PlainTextStyle();

    @Override
    public final void updateDrawState(TextPaint ds) {
    }
}
