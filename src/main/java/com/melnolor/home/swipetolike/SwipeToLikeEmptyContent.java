/*
 * Draws the white drawable as an icon described by the theme_mode_heart string, tinted with field
 * s of the value consumed from i0_2.a. The usual skip check runs first. SwipeLambda2 wraps its
 * single INSTANCE.
 */
package com.melnolor.home.swipetolike;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.g0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Y0_2;
import androidx.compose.ui.graphics.painter.Painter;

import com.melnolor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.ComposeUtils;

public final class SwipeToLikeEmptyContent implements Function2 {
    public static final SwipeToLikeEmptyContent INSTANCE = new SwipeToLikeEmptyContent();

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composerScope2 = (Composer) o;
        // With mask 11, o1 = 2 or o1 = 6 leads to the getSkipping test, while o1 = 1 or o1 = 3
        // draws without asking.
        if ((((Number) o1).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composerScope2;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Painter painterResource = androidx.work.impl.model.f_2.O(composerScope2, R.drawable.white);
        String stringRes = ComposeUtils.getStringRes(composerScope2, R.string.theme_mode_heart);
        Y0_2 localColorScheme = androidx.compose.material3.i0_2.a;
        // Field s differs from field q used by the matching icon in HomeComposableLambdas case 2,
        // so the two icons can take different tints.
        IconKt.Icon(painterResource, stringRes, null, ((g0_2) ((ComposerImpl) composerScope2).consume(localColorScheme)).s, composerScope2, 8, 4);
        return Unit.INSTANCE;
    }
}
