package com.melnolor.products.productdetail;

/**
 * Declares an empty interface with no methods or constants.
 */
public interface ProductDetailEvents {
}
