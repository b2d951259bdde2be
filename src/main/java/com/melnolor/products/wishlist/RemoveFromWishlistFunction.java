/*
 * Binds a product id to a one-argument function that casts its input to RefactorProduct and
 * returns what WishlistViewModel$removeFromWishList$1.b computes from the id and that product.
 */
package com.melnolor.products.wishlist;

import com.norvotec.refactormodel.RefactorProduct;

import kotlin.jvm.functions.Function1;

public final class RemoveFromWishlistFunction implements Function1 {
    public final int productId;

    public RemoveFromWishlistFunction(int i) {
        this.productId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        return WishlistViewModel$removeFromWishList$1.b(this.productId, (RefactorProduct) obj);
    }
}
