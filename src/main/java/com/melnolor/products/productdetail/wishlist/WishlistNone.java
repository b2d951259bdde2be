/*
 * The one shared WishlistState of this type, created at class load.
 */
package com.melnolor.products.productdetail.wishlist;

public final class WishlistNone extends  WishlistState{
    public static final WishlistNone instance = new WishlistNone();
}
