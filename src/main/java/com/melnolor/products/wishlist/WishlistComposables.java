/*
 * Creates two shared a_2 values once, at class load, each wrapping one WishlistIconLambda
 * singleton. WishlistLoadingContent passes them as a content argument to j_2.h.
 */
package com.melnolor.products.wishlist;

import androidx.compose.runtime.internal.a_2;

public abstract class WishlistComposables {
    public static final a_2 iconContent;
    public static final a_2 secondaryIconContent;

    static {
        WishlistIconLambda wishlistIconLambda = WishlistIconLambda.firstIconInstance;
        // Both use false as the last argument and differ only in their integer key and wrapped
        // instance.
        iconContent = new a_2(-187520413, wishlistIconLambda, false);
        WishlistIconLambda wishlistIconLambda2 = WishlistIconLambda.secondIconInstance;
        secondaryIconContent = new a_2(1262267925, wishlistIconLambda2, false);
    }
}
