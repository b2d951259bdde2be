/*
 * Callback that receives the seller id of a selected cart item.
 */
package com.melnolor.cart;

public interface CartItemListener {
    void onSelected(String sellerId);
}
