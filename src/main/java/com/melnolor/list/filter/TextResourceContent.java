/*
 * Composable content lambda that shows the text of one string resource, fixed at construction. It
 * passes G3_2.b a modifier from o0_2.d with 1.0 and an h_2 built from 3.
 */
package com.melnolor.list.filter;

import util.ResourceUtils;

import androidx.compose.foundation.layout.o0_2;
import androidx.compose.material3.G3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.m_2;
import androidx.compose.ui.text.style.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextResourceContent implements Function2 {
    public final int textRes;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the changed flags masked with 11 equal 2 and C() returns true, Q() is called and no
        // text is emitted; otherwise the text is drawn on every call.
        if ((((Number) changedArg).intValue() & 11) == 2 && ((ComposerImpl) composer).C()) {
            ((ComposerImpl) composer).Q();
        } else {
            String text = ResourceUtils.getStringRes(composer, this.textRes);
            Modifier modifier = o0_2.d(m_2.a, 1.0F);
            h_2 styleOption = new h_2(3);
            G3_2.b(text, modifier, 0L, 0L, null, null, null, 0L, null, styleOption, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 130556);
        }

        return Unit.a;
    }

    public TextResourceContent(int textRes) {
        this.textRes = textRes;
    }
}
