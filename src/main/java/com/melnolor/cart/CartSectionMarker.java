/*
 * Marker interface with no members, implemented by CartSection.
 */
package com.melnolor.cart;

public interface CartSectionMarker {
}
