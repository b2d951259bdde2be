/*
 * Emits one of several fixed pieces of cart content, chosen by the kind given at construction,
 * each time Compose invokes it with a Composer and an Integer of change bits. Seven shared
 * instances cover kinds 0 to 6, and CartComposables3 and CartPlaceholders wrap some of them in a_2
 * holders. Each call may first skip its whole body. Otherwise it reads string resources through
 * MelnolorAppUtils.getStringRes and forwards them to the composable call for that kind.
 */
package com.melnolor.cart;

import androidx.compose.material3.G3_2;
import androidx.compose.material3.V3_2;
import androidx.compose.material3.X3_2;
import androidx.compose.material3.s1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Y0_2;
import com.melnolor.list.product.ProductListComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.list.ui.TextTitle;
import app.melnolor.util.MelnolorAppUtils;

public final class CartContentLambda implements Function2 {
    public static final CartContentLambda instance = new CartContentLambda(0);
    public static final CartContentLambda emptyContent = new CartContentLambda(1);
    public static final CartContentLambda emptyContentSecond = new CartContentLambda(2);
    public static final CartContentLambda centeredText = new CartContentLambda(3);
    public static final CartContentLambda sectionTitle = new CartContentLambda(4);
    public static final CartContentLambda fullWidthText = new CartContentLambda(5);
    public static final CartContentLambda iconContent = new CartContentLambda(6);

    // Selects which composable content this instance renders.
    public final int kind;

    /**
     * Any int is accepted. Values other than 0 to 5 behave like kind 6.
     */
    public CartContentLambda(int kind) {
        this.kind = kind;
    }

    /**
     * Every path returns Unit.INSTANCE, whether it skips, emits nothing or emits content.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the change bits masked with 11 equal 2 and the composer reports skipping, the group
        // is skipped and no resource is read.
        if ((((Number) changedArg).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Kinds 1 and 2 emit nothing. Kind 6 and any value outside 0 to 5 fall through to the icon
        // branch, so a new kind needs its own case above default.
        switch (this.kind) {
            case 0:
                G3_2.b(MelnolorAppUtils.getStringRes(composer, 2132017327), null, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            case 1:
            case 2:
                return Unit.INSTANCE;
            case 3:
                // Same call as kind 0, but with a different string and an h_2(3) tenth argument,
                // and the trailing mask 130558 in place of 131070.
                G3_2.b(MelnolorAppUtils.getStringRes(composer, 2132017251), null, 0L, 0L, null, null, null, 0L, null,
                        new androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        130558);
                return Unit.INSTANCE;
            case 4:
                // Wraps the string in TextTitle and hands it to
                // ProductListComposables.SectionTitle, leaving the other arguments at 0L and null.
                ProductListComposables.SectionTitle(new TextTitle(MelnolorAppUtils.getStringRes(composer, 2132017286)), 0L,
                        null, null, composer, 0, 14);
                return Unit.INSTANCE;
            case 5: {
                String text = MelnolorAppUtils.getStringRes(composer, 2132017291);
                // Reads the V3_2 provided for the composition local X3_2.a from this composer and
                // passes its field m as the style argument of the call below.
                Y0_2 compositionLocal = X3_2.a;
                androidx.compose.ui.text.E_2 style = ((V3_2) ((ComposerImpl) composer).consume(compositionLocal)).m;
                // Unlike the other G3_2.b calls in this class, this one passes a non-null second
                // argument, o0_2.d applied to m_2.a with 1.0F, and 48 as its first int flag.
                G3_2.b(text, androidx.compose.foundation.layout.o0_2.d(androidx.compose.ui.m_2.a, 1.0F), 0L, 0L,
                        null, null, null, 0L, null, new androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0,
                        0, null, style, composer, 48, 0, 65020);
                return Unit.INSTANCE;
            }
            default: {
                // The default branch gets a painter from f_2.O for a drawable id and reads a
                // description string. It then reads field s of the g0_2 provided for i0_2.a and
                // passes all three to s1_2.a.
                androidx.compose.ui.graphics.painter.c_2 painter = androidx.work.impl.model.f_2.O(composer, 2131231101);
                String description = MelnolorAppUtils.getStringRes(composer, 2132017727);
                Y0_2 compositionLocal = androidx.compose.material3.i0_2.a;
                s1_2.a(painter, description, null,
                        ((androidx.compose.material3.g0_2) ((ComposerImpl) composer).consume(compositionLocal)).s,
                        composer, 8, 4);
                return Unit.INSTANCE;
            }
        }
    }
}
