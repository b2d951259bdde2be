/*
 * Abstract base type with no members for cart item outcomes.
 */
package com.melnolor.cart;

public abstract class CartItemResult {
}
