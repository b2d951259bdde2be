/*
 * Implements a composable body that passes a caller-chosen color to s1_2.a. Kind 0 passes an f_2.O
 * value with null in the second position, while any other kind also passes a string from
 * AppUtils.getStringRes. WishlistLoadingContent builds kind 0 with the color it selects from
 * useSecondaryColor.
 */
package com.melnolor.products.wishlist;

import androidx.compose.material3.s1_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.n_2;
import androidx.work.impl.model.f_2;

import util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WishlistTintedIcon implements Function2 {
    public final int kind;
    /**
     * The color is passed unchanged to s1_2.a and is never altered here.
     */
    public final long color;

    public WishlistTintedIcon(int i, long j) {
        this.kind = i;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.kind;
        // Only the bits in mask 11 decide the early return: 2 may skip, while 10 gives 10 and
        // never skips.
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
                s1_2.a(f_2.O(composerScope, 2131231068), null, null, this.color, composerScope, 56, 4);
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
                // This branch differs from kind 0 in the f_2.O constant, the string second
                // argument, and passing 8 rather than 56.
                s1_2.a(f_2.O(composerScope2, 2131231075), AppUtils.getStringRes(composerScope2, 2132017351), null, this.color, composerScope2, 8, 4);
                return Unit.INSTANCE;
        }
    }
}
