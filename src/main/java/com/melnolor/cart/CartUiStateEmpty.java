/*
 * A shared CartUiState value, exposed as INSTANCE, for the empty cart state.
 */
package com.melnolor.cart;

public final class CartUiStateEmpty implements CartUiState {

    public static final CartUiStateEmpty INSTANCE = new CartUiStateEmpty();
}
