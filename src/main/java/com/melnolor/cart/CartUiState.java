/*
 * Marker interface with no members for cart screen states.
 */
package com.melnolor.cart;

public interface CartUiState {
}
