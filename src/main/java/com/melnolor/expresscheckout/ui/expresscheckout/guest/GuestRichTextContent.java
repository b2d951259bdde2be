/*
 * Renders an HTML string as rich text through HtmlRichText.RichText, from one stateless Function3
 * singleton. The generic invoke unboxes its three arguments and delegates to the typed overload.
 */
package com.melnolor.expresscheckout.ui.expresscheckout.guest;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.melnolor.richtext.HtmlRichText;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class GuestRichTextContent implements Function3 {
    public static final GuestRichTextContent INSTANCE = new GuestRichTextContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((String) obj, (Composer) obj2, ((Number) obj3).intValue());
        // The generic entry point returns Unit.a on every call, so callers get no value back.
        return Unit.a;
    }

    public final void invoke(String str, Composer $composer, int i) {
        int changed = i;
        // Record whether the text argument changed so recomposition can be skipped
        if ((changed & 14) == 0) {
            changed |= ((ComposerImpl) $composer).g(str) ? 4 : 2;
        }
        // Worked case: i = 0 with g(str) false gives changed = 2, and 2 & 91 = 2, which is not 18,
        // so the text is rendered.
        if ((changed & 91) == 18 && ((ComposerImpl) $composer).C()) {
            ((ComposerImpl) $composer).Q();
        } else if (str != null) {
            // A null string renders nothing, and only the bits changed & 14 are forwarded.
            HtmlRichText.RichText(str, null, null, 0L, 0L, null, null, null, null, $composer, changed & 14, 510);
        }
    }
}
