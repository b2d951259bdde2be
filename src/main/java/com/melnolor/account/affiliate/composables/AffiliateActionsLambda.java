/*
 * Draws a row of optional affiliate action buttons, each shown only when its flag captured at
 * construction is true. Four buttons get a fresh AffiliateShopActions bound to the view model,
 * with selectors 3 to 6. The add button instead uses a StateToggleLambda tied to the captured
 * mutable state. Every X call on the composer is matched by a later t(false), nested like
 * brackets, and these pairs run whether or not a flag is set.
 */
package com.melnolor.account.affiliate.composables;

import androidx.compose.runtime.e0_2;
import androidx.compose.runtime.i_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.n_2;

import app.ui2.StateToggleLambda;

import com.melnolor.account.affiliate.AffiliateShopViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AffiliateActionsLambda implements Function2 {
    public final boolean $showFirstAction;
    public final boolean $showSecondAction;
    public final boolean $showThirdAction;
    public final boolean $showAddAction;
    public final boolean $showInfoAction;
    public final AffiliateShopViewModel $state;
    public final e0_2 $mutableState;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        // Nothing is drawn when the second argument masked with 11 equals 2 and C() returns true;
        // only Q() is called. For example, 2 and 6 both give 2, since 6 & 11 = 2. A value like 3
        // gives 3 & 11 = 3, so it goes to the drawing branch.
        if ((((Number) obj2).intValue() & 11) == 2 && ((n_2) composer).C()) {
            ((n_2) composer).Q();
        } else {
            n_2 composerImpl = (n_2) composer;
            // The group opened with -234745053 stays open until the final t(false), so the info
            // button sits directly inside it rather than in a group of its own.
            composerImpl.X(-234745053);
            composerImpl.X(351623305);
            AffiliateShopViewModel state = this.$state;
            if ($showFirstAction) {
                AffiliateComposablesKt.AffiliateActionButton(2132017443, 2131231155, new AffiliateShopActions(state, 3), composerImpl, 0);
            }
            composerImpl.t(false);
            composerImpl.X(351636259);
            if ($showSecondAction) {
                AffiliateComposablesKt.AffiliateActionButton(2132017442, 2131231081, new AffiliateShopActions(state, 4), composerImpl, 0);
            }
            composerImpl.t(false);
            composerImpl.X(351648881);
            if ($showThirdAction) {
                AffiliateComposablesKt.AffiliateActionButton(2132017444, 2131231045, new AffiliateShopActions(state, 5), composerImpl, 0);
            }
            composerImpl.t(false);
            composerImpl.X(351656950);
            if ($showAddAction) {
                composerImpl.X(351662493);
                // Remember the click handler across recompositions
                Object remembered = composerImpl.L();
                // A new StateToggleLambda is built and handed to i0 only when L() returns the
                // i_2.a sentinel; otherwise the stored object is cast to Function0 and reused.
                if (remembered == i_2.a) {
                    remembered = new StateToggleLambda(1, $mutableState);
                    composerImpl.i0(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composerImpl.t(false);
                AffiliateComposablesKt.AffiliateActionButton(2132017441, 2131231058, onClick, composerImpl, 384);
            }
            composerImpl.t(false);
            if ($showInfoAction) {
                AffiliateComposablesKt.AffiliateActionButton(2132017440, 2131231087, new AffiliateShopActions(state, 6), composerImpl, 0);
            }
            composerImpl.t(false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Arguments map in order to the first, second, third, add and info flags, then the view model
     * and the mutable state given to the add button's StateToggleLambda.
     */
    public AffiliateActionsLambda(boolean z, boolean z2, boolean z3, boolean z4, boolean z5, AffiliateShopViewModel affiliateShopViewModel, e0_2 mutableState) {
        this.$showFirstAction = z;
        this.$showSecondAction = z2;
        this.$showThirdAction = z3;
        this.$showAddAction = z4;
        this.$showInfoAction = z5;
        this.$state = affiliateShopViewModel;
        this.$mutableState = mutableState;
    }
}
