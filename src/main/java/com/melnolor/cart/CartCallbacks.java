/*
 * Marker interface with no members for cart callback implementations.
 */
package com.melnolor.cart;

public interface CartCallbacks {
}
