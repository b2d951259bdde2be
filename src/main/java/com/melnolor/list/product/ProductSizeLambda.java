/*
 * Keeps a size and a changed-flags value and, when invoked with a Composer, passes the size and
 * the flags with bit 0 set, through u.J, to KoinViewModelFactory.ProductSizeContent.
 */
package com.melnolor.list.product;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductSizeLambda implements Function2 {
    public final float size;
    public final int changed;

    /**
     * The constructor takes changed before size, the reverse of the field order.
     */
    public ProductSizeLambda(int changed, float size) {
        this.size = size;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        KoinViewModelFactory.ProductSizeContent(this.size, composer, u.J(this.changed | 1));
        return Unit.INSTANCE;
    }
}
