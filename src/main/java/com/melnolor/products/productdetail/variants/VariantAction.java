/*
 * Empty marker interface; it declares no members.
 */
package com.melnolor.products.productdetail.variants;

public interface VariantAction {

}
