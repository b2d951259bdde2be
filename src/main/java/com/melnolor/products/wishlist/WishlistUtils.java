/*
 * Declares an abstract class with no members of its own, so it offers nothing to call and cannot
 * be instantiated directly.
 */
package com.melnolor.products.wishlist;

public abstract class WishlistUtils {
}
