/*
 * Draws a GenericDialog's HTML text with one of two bodies chosen by variant. Variant 0 renders
 * titleHtml at full width with typography style h and a text alignment object. Any other variant
 * renders bodyHtml with typography style k. Both pass the same linkHandler to
 * HtmlRichText.RichText.
 */
package com.melnolor.cart;

import androidx.compose.material3.V3_2;
import androidx.compose.material3.X3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Y0_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.Q0_2;

import com.melnolor.richtext.HtmlRichText;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CartTextLambda implements Function2 {
    public final int variant;
    public final GenericDialog dialog;
    /**
     * Passed unchanged to both RichText calls.
     */
    public final Q0_2 linkHandler;

    public CartTextLambda(GenericDialog genericDialog, Q0_2 linkHandler, int i) {
        this.variant = i;
        this.dialog = genericDialog;
        this.linkHandler = linkHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                int intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj;
                // Skips only when intValue & 11 is 2 and composerImpl.C() is true, in which case
                // Q() runs and nothing is drawn.
                if ((intValue & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.C()) {
                        composerImpl.Q();
                        return Unit.a;
                    }
                }
                // The fraction 1.0f applies the full-width modifier to the title only; the body
                // passes null for its modifier.
                Modifier modifier = androidx.compose.foundation.layout.o0_2.d(androidx.compose.ui.m_2.a, 1.0f);
                String str = this.dialog.titleHtml;
                Y0_2 typographyLocal = X3_2.a;
                // The style is read from the composition's current typography, so theme changes
                // reach the title on the next pass.
                androidx.compose.ui.text.E_2 style = ((V3_2) ((ComposerImpl) composer).m(typographyLocal)).h;
                androidx.compose.ui.text.style.h_2 align = new androidx.compose.ui.text.style.h_2(3);
                HtmlRichText.RichText(str, modifier, style, 0L, 0L, null, null, this.linkHandler, align, composer, 16777264, 120);
                return Unit.a;
            default:
                int intValue2 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj;
                if ((intValue2 & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.C()) {
                        composerImpl2.Q();
                        return Unit.a;
                    }
                }
                // The body sets no alignment, passing null where the title passes align.
                String str2 = this.dialog.bodyHtml;
                Y0_2 typographyLocal2 = X3_2.a;
                HtmlRichText.RichText(str2, null, ((V3_2) ((ComposerImpl) composer2).m(typographyLocal2)).k, 0L, 0L, null, null, this.linkHandler, null, composer2, 16777216, 378);
                return Unit.a;
        }
    }
}
