/*
 * Implements a two-argument composable body that passes an f_2.O value, two nulls and field q of
 * the g0_2 read through the composer to s1_2.a, unless the early-return check succeeds. The static
 * firstIconInstance and secondIconInstance are the only instances built here, and
 * WishlistComposables wraps both.
 */
package com.melnolor.products.wishlist;

import androidx.compose.material3.g0_2;
import androidx.compose.material3.i0_2;
import androidx.compose.material3.s1_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.n_2;
import androidx.work.impl.model.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WishlistIconLambda implements Function2 {
    /**
     * Kind 0 takes the first branch; kind 1 and any other kind take the default branch.
     */
    public static final WishlistIconLambda firstIconInstance = new WishlistIconLambda(0);
    public static final WishlistIconLambda secondIconInstance = new WishlistIconLambda(1);
    public final int kind;

    public WishlistIconLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.kind;
        // The cast runs before the switch, so a non-Number second argument throws in every kind.
        // Only the bits in mask 11 are examined: 2 and 6 both give 2 and may return early, while 3
        // gives 3 and always reaches s1_2.a.
        int intValue = ((Number) obj2).intValue();
        switch (classId) {
            case 0:
                j_2 composerScope = (j_2) obj;
                // Skip recomposition when nothing changed and the composer allows it
                if ((intValue & 11) == 2) {
                    n_2 composerImpl = (n_2) composerScope;
                    // Returning early needs both the mask match and C() returning true; if C() is
                    // false, control falls through to s1_2.a.
                    if (composerImpl.C()) {
                        composerImpl.Q();
                        return Unit.INSTANCE;
                    }
                }
                // Field q comes from the g0_2 that m returns for i0_2.a; the trailing 56 and 4 are
                // the same in both branches.
                s1_2.a(f_2.O(composerScope, 2131231081), null, null, ((g0_2) ((n_2) composerScope).m(i0_2.a)).q, composerScope, 56, 4);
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
                // Identical to kind 0 except for the constant handed to f_2.O.
                s1_2.a(f_2.O(composerScope2, 2131231154), null, null, ((g0_2) ((n_2) composerScope2).m(i0_2.a)).q, composerScope2, 56, 4);
                return Unit.INSTANCE;
        }
    }
}
