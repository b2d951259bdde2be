/*
 * Implements a stateless Function2 singleton that reads field q of the g0_2 from i0_2.a between
 * X(1416096250) and t(false) and returns it wrapped in a new t. The int second argument is unboxed
 * but unused, though a non-Number value still throws.
 */
package com.melnolor.richtext;

import androidx.compose.material3.g0_2;
import androidx.compose.material3.i0_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.graphics.t;

import kotlin.jvm.functions.Function2;

public final class RichTextDefaultColor implements Function2 {
    public static final RichTextDefaultColor INSTANCE = new RichTextDefaultColor();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composerScope = (j_2) obj;
        ((Number) obj2).intValue();
        n_2 composerImpl = (n_2) composerScope;
        composerImpl.X(1416096250);
        long j = ((g0_2) composerImpl.m(i0_2.a)).q;
        composerImpl.t(false);
        return new t(j);
    }
}
