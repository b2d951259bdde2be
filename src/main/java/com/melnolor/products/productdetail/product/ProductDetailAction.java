/*
 * Marker interface with no members; ShowShippingDetails implements it.
 */
package com.melnolor.products.productdetail.product;

public interface ProductDetailAction {

}
