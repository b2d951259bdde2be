/*
 * Composable content lambda that, when visible, draws one string resource as clickable text,
 * coloured by the selected flag. The selected flag, visibility and onClick callback are fixed at
 * construction, and invoke is the only entry point, run each time the composer calls it.
 */
package com.melnolor.list.filter;

import util.ResourceUtils;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.k_2;
import androidx.compose.material3.G3_2;
import androidx.compose.material3.V3_2;
import androidx.compose.material3.X3_2;
import androidx.compose.material3.g0_2;
import androidx.compose.material3.i0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Y0_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableTextContent implements Function2 {
    public final boolean selected;
    public final boolean visible;
    public final Function0 onClick;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the changed flags masked with 11 equal 2 and C() returns true, Q() is called and
        // nothing is emitted; otherwise the text is drawn only if visible is true.
        if ((((Number) changedArg).intValue() & 11) == 2 && ((ComposerImpl) composer).C()) {
            ((ComposerImpl) composer).Q();
        } else if (this.visible) {
            long textColor;
            // The selected and unselected paths read different colour fields, f and s, from the
            // same g0_2 local, and each path is bracketed by X with its own key and t(false) so
            // the two branches stay distinct.
            if (this.selected) {
                ((ComposerImpl) composer).X(-425842776);
                textColor = ((g0_2) ((ComposerImpl) composer).m(i0_2.a)).f;
                ((ComposerImpl) composer).t(false);
            } else {
                ((ComposerImpl) composer).X(-425780063);
                textColor = ((g0_2) ((ComposerImpl) composer).m(i0_2.a)).s;
                ((ComposerImpl) composer).t(false);
            }

            String text = ResourceUtils.getStringRes(composer, 2132017548);
            // The selected flag and onClick are passed to ClickableKt.b on the base modifier, and
            // k_2.p is then applied with 16.
            Modifier modifier = k_2.p(ClickableKt.b(m_2.a, this.selected, null, this.onClick, 6), 16);
            Y0_2 styleLocal = X3_2.a;
            G3_2.b(text, modifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((V3_2) ((ComposerImpl) composer).m(styleLocal)).n, composer, 0, 0, 65528);
        }

        return Unit.a;
    }

    public ClickableTextContent(boolean visible, boolean selected, Function0 onClick) {
        this.visible = visible;
        this.selected = selected;
        this.onClick = onClick;
    }
}
