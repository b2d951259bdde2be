/*
 * Base type of WishlistNone; its constructor takes no arguments and sets nothing.
 */
package com.melnolor.products.productdetail.wishlist;

public abstract class WishlistState {


    public WishlistState(){
    }
}
