/*
 * Draws a tinted icon of fixed size, with a content description. The icon's painter comes from
 * iconRes, its modifier from size, and its color filter from tint. The description string is
 * looked up from contentDescriptionRes on each drawing pass.
 */
package com.melnolor.cart;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CartImageLambda implements Function2 {
    /**
     * iconRes and contentDescriptionRes are resource ids resolved while composing, not at
     * construction.
     */
    public final int iconRes;
    public final float size;
    public final long tint;
    public final int contentDescriptionRes;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj;
        // Skips only when intValue & 11 is 2 and composerImpl.C() is true, in which case Q() runs
        // and nothing is drawn.
        if ((intValue & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.C()) {
                composerImpl.Q();
                return Unit.a;
            }
        }
        androidx.compose.ui.graphics.painter.c_2 painter = androidx.work.impl.model.f_2.O(composer, this.iconRes);
        // The size is applied through the modifier, so the icon's drawn bounds follow this.size.
        Modifier modifier = androidx.compose.foundation.layout.o0_2.n(androidx.compose.ui.m_2.a, this.size);
        int sdkInt = Build.VERSION.SDK_INT;
        // The same tint feeds both the platform filter and the l_2 wrapper below, so the two stay
        // in step.
        long tint = this.tint;
        ColorFilter filter;
        // API 29+ builds the filter directly, older versions fall back to a PorterDuff filter
        if (sdkInt >= 29) {
            filter = androidx.compose.ui.graphics.n_2.a.a(tint, 5);
        } else {
            int argb = androidx.compose.ui.graphics.C_2.x(tint);
            PorterDuff.Mode mode = androidx.compose.ui.graphics.C_2.z(5);
            filter = new PorterDuffColorFilter(argb, mode);
        }
        // Both branches end here: l_2 receives the tint, the same mode value 5 and whichever
        // platform filter was built.
        androidx.compose.ui.graphics.l_2 colorFilter = new androidx.compose.ui.graphics.l_2(tint, 5, filter);
        // The description is fetched with AppUtils.getStringRes each time this runs, so a changed
        // locale shows up on the next pass.
        androidx.compose.foundation.i_2.c(painter, AppUtils.getStringRes(composer, this.contentDescriptionRes), modifier, null, null, 0.0F, colorFilter, composer, 8, 56);
        return Unit.a;
    }

    public CartImageLambda(int iconRes, float size, long tint, int contentDescriptionRes) {
        this.iconRes = iconRes;
        this.size = size;
        this.tint = tint;
        this.contentDescriptionRes = contentDescriptionRes;
    }
}
