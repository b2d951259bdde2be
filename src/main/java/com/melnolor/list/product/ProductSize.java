/*
 * Marker interface with no members; TallProductSize is one implementation, carrying two layout
 * flags.
 */
package com.melnolor.list.product;

public interface ProductSize {
}
