/*
 * Marker interface that declares no members, so implementers have nothing to provide.
 */
package com.melnolor.products.productdetail.buybox;

public interface BuyBoxSlot {
}
