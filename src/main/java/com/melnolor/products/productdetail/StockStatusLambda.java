/*
 * Draws a stock status as two composable callbacks that share one highlighted flag. Kind 0 shows a
 * text whose string resource is chosen by that flag. Any other kind shows an icon whose drawable
 * and tint are both chosen by it. The tint is one of two fields of the value returned by
 * composer_4.m, and each is read inside its own replaceable group.
 */
package com.melnolor.products.productdetail;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.material3.G3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import resources.StringResources;

public final class StockStatusLambda implements Function2 {
    public final int kind;
    public final boolean highlighted;

    /**
     * Arguments come as highlighted then kind, the reverse of the field order, so swapped call
     * sites will not compile only if the types differ. Here they do, boolean and int.
     */
    public StockStatusLambda(boolean highlighted, int kind) {
        this.kind = kind;
        this.highlighted = highlighted;
    }

    @Override
    public final Object invoke(Object arg10, Object arg11) {
        switch(this.kind) {
            case 0: {
                Composer composer = (Composer)arg10;
                ComposerImpl composer_1;
                // The body is skipped when the change flags masked with 11 equal 2 and the
                // composer is skipping. For example, 6 & 11 is 2, while 7 & 11 is 3.
                if((((Number)arg11).intValue() & 11) == 2 && (composer_1 = (ComposerImpl)composer).getSkipping()) {
                    composer_1.skipToGroupEnd();
                }
                else {
                    // The resource id depends only on highlighted: true picks the first id and
                    // false the second.
                    G3_2.b(StringResources.stringResource(composer, this.highlighted ? 2132017925 : 2132017197), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }

                return Unit.INSTANCE;
            }
            default: {
                Composer composer_2 = (Composer)arg10;
                ComposerImpl composer_3;
                if((((Number)arg11).intValue() & 11) == 2 && (composer_3 = (ComposerImpl)composer_2).getSkipping()) {
                    composer_3.skipToGroupEnd();
                }
                else {
                    boolean highlighted = this.highlighted;
                    // The drawable id follows the same true/false split as the text in kind 0.
                    int drawableRes = highlighted ? 2131231171 : 2131231172;
                    long tint;
                    // Each branch opens a group with its own key, 124567160 or 124639638, so
                    // flipping highlighted changes the group key instead of reusing the other
                    // branch's group.
                    if(highlighted) {
                        ComposerImpl composer_4 = (ComposerImpl)composer_2;
                        composer_4.startReplaceableGroup(124567160);
                        tint = ((androidx.compose.material3.g0_2)composer_4.m(androidx.compose.material3.i0_2.a)).a;
                        composer_4.t(false);
                    }
                    else {
                        ComposerImpl composer_4 = (ComposerImpl)composer_2;
                        composer_4.startReplaceableGroup(124639638);
                        tint = ((androidx.compose.material3.g0_2)composer_4.m(androidx.compose.material3.i0_2.a)).q;
                        composer_4.t(false);
                    }

                    // Platform blend filter on API 29+, PorterDuff fallback below
                    androidx.compose.foundation.i_2.c(androidx.work.impl.model.f_2.O(composer_2, drawableRes), StringResources.stringResource(composer_2, 2132017949), null, null, null, 0.0F, new androidx.compose.ui.graphics.l_2(tint, 5, Build.VERSION.SDK_INT >= 29 ? androidx.compose.ui.graphics.n_2.a.a(tint, 5) : new PorterDuffColorFilter(androidx.compose.ui.graphics.C_2.x(tint), androidx.compose.ui.graphics.C_2.z(5))), composer_2, 8, 60);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
