/*
 * Adapts a RemoveFromWishlistFunction to java.util.function.Predicate. test passes the stored
 * function and the element to WishlistViewModel$removeFromWishList$1.a, while and, negate and or
 * delegate to the Predicate$_CC default helpers.
 */
package com.melnolor.products.wishlist;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class WishlistRemovePredicate implements Predicate {
    /**
     * This field is typed Function1 but is only set from a RemoveFromWishlistFunction, so the cast
     * in test holds.
     */
    public final Function1 predicate;

    public WishlistRemovePredicate(RemoveFromWishlistFunction removeFromWishlistFunction) {
        this.predicate = removeFromWishlistFunction;
    }

    public final Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public final Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public final Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        return WishlistViewModel$removeFromWishList$1.a((RemoveFromWishlistFunction) this.predicate, obj);
    }
}
