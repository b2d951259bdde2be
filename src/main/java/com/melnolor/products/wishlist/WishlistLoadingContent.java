/*
 * Implements a composable body with two modes fixed by the constructor used. Kind 0 hands every
 * field to AuthLauncherKt.LoadingContent. Kind 1 acts only when loadState is a ContentState and
 * then picks one of three layouts from hasItems and isLoaded, passing the DailyDeal actions to
 * j_2.h together with WishlistTintedIcon or a shared WishlistComposables value. Every X call the
 * kind-1 path makes is matched by t(false) before it returns.
 */
package com.melnolor.products.wishlist;

import androidx.compose.material3.g0_2;
import androidx.compose.material3.i0_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.internal.a_2;
import androidx.compose.runtime.internal.g_2;

import auth.AuthLauncherKt;

import com.melnolor.loading.ContentState;
import com.melnolor.loading.LoadingState;

import promo.PromoPillLocals;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WishlistLoadingContent implements Function2 {
    public final int kind;
    public final LoadingState loadState;
    public final boolean hasItems;
    public final Function0 titleContent;
    public final Function0 subtitleContent;
    public final boolean isLoaded;
    public final boolean useSecondaryColor;
    public final Function0 actionContent;

    /**
     * Builds kind 0; here the three DailyDeal values come before the isLoaded and
     * useSecondaryColor flags.
     */
    public WishlistLoadingContent(LoadingState loadState, boolean hasItems, DailyDeal titleContent, DailyDeal subtitleContent, DailyDeal actionContent, boolean isLoaded, boolean useSecondaryColor) {
        this.kind = 0;
        this.loadState = loadState;
        this.hasItems = hasItems;
        this.titleContent = titleContent;
        this.subtitleContent = subtitleContent;
        this.actionContent = actionContent;
        this.isLoaded = isLoaded;
        this.useSecondaryColor = useSecondaryColor;
    }

    /**
     * Builds kind 1; the two flags come before the three DailyDeal values, and that parameter
     * order is what selects this constructor over the kind-0 one.
     */
    public WishlistLoadingContent(LoadingState loadState, boolean hasItems, boolean isLoaded, boolean useSecondaryColor, DailyDeal titleContent, DailyDeal subtitleContent, DailyDeal actionContent) {
        this.kind = 1;
        this.loadState = loadState;
        this.hasItems = hasItems;
        this.isLoaded = isLoaded;
        this.useSecondaryColor = useSecondaryColor;
        this.titleContent = titleContent;
        this.subtitleContent = subtitleContent;
        this.actionContent = actionContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // j is assigned only on the hasItems && isLoaded path, where it becomes the tint for the
        // title entry.
        long j;
        int classId = this.kind;
        int intValue = ((Number) obj2).intValue();
        switch (classId) {
            case 0:
                j_2 composerScope = (j_2) obj;
                // Skip recomposition when nothing changed and the composer allows it
                if ((intValue & 11) == 2) {
                    n_2 composerImpl = (n_2) composerScope;
                    if (composerImpl.C()) {
                        composerImpl.Q();
                        return Unit.INSTANCE;
                    }
                }
                // The Function0 fields are cast back to DailyDeal; both constructors accept only
                // DailyDeal, so these casts hold.
                AuthLauncherKt.LoadingContent(this.loadState, this.hasItems, (DailyDeal) this.titleContent, (DailyDeal) this.subtitleContent, (DailyDeal) this.actionContent, this.isLoaded, this.useSecondaryColor, composerScope, 8);
                return Unit.INSTANCE;
            default:
                j_2 composerScope2 = (j_2) obj;
                if ((intValue & 11) == 2) {
                    n_2 composerImpl2 = (n_2) composerScope2;
                    if (composerImpl2.C()) {
                        composerImpl2.Q();
                        return Unit.INSTANCE;
                    }
                }
                LoadingState loadingState = this.loadState;
                // Any state other than ContentState returns with no further composer calls.
                if (!(loadingState instanceof ContentState)) {
                    return Unit.INSTANCE;
                }
                // There are three outcomes. With hasItems and isLoaded both true, title and
                // subtitle entries are passed. With hasItems alone, a matched X/t(false) pair is
                // made with nothing between. With no items, only the action entry is passed and
                // isLoaded is ignored. For example, hasItems=true with isLoaded=false takes the
                // middle case.
                if (this.hasItems && this.isLoaded) {
                    n_2 composerImpl3 = (n_2) composerScope2;
                    composerImpl3.X(-1157758142);
                    // When useSecondaryColor is true, the tint is field q of the g0_2 from i0_2.a;
                    // when it is false, the tint is the color of
                    // PromoPillLocals.currentPromoPillState. Each side wraps its read in its own
                    // X/t(false) pair with a distinct key.
                    if (this.useSecondaryColor) {
                        composerImpl3.X(-1157731606);
                        j = ((g0_2) composerImpl3.m(i0_2.a)).q;
                        composerImpl3.t(false);
                    } else {
                        composerImpl3.X(-1157660833);
                        j = PromoPillLocals.currentPromoPillState(composerImpl3).color;
                        composerImpl3.t(false);
                    }
                    // The chosen tint is captured in a kind-0 WishlistTintedIcon wrapped by g_2.b,
                    // and useSecondaryColor is also passed to the title's j_2.h call.
                    a_2 b = g_2.b(composerImpl3, 635075372, true, new WishlistTintedIcon(0, j));
                    androidx.compose.material3.j_2.h((Function0) this.titleContent, null, this.useSecondaryColor, null, null, b, composerImpl3, 196608, 26);
                    a_2 composableLambda = WishlistComposables.iconContent;
                    // The subtitle uses the shared iconContent with false in the flag position and
                    // a last argument of 30 rather than 26.
                    androidx.compose.material3.j_2.h((Function0) this.subtitleContent, null, false, null, null, composableLambda, composerImpl3, 196608, 30);
                    // Closes the X(-1157758142) opened at the start of this branch.
                    composerImpl3.t(false);
                    return Unit.INSTANCE;
                }
                if (this.hasItems) {
                    ((n_2) composerScope2).X(-1156662199);
                    ((n_2) composerScope2).t(false);
                    return Unit.INSTANCE;
                }
                n_2 composerImpl4 = (n_2) composerScope2;
                composerImpl4.X(-1156968479);
                a_2 composableLambda2 = WishlistComposables.secondaryIconContent;
                // With no items, only actionContent is passed, with secondaryIconContent as its
                // content.
                androidx.compose.material3.j_2.h((Function0) this.actionContent, null, false, null, null, composableLambda2, composerImpl4, 196608, 30);
                composerImpl4.t(false);
                return Unit.INSTANCE;
        }
    }
}
