/*
 * Provides two distinct shared CartSectionMarker values, primary and secondary.
 */
package com.melnolor.cart;

public final class CartSection implements CartSectionMarker {

    public static final CartSection primary = new CartSection();

    public static final CartSection secondary = new CartSection();
}
