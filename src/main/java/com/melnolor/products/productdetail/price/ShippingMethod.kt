/*
 * Three shipping choices: free shipping, fast dispatch, or none.
 */
package com.melnolor.products.productdetail.price

enum class ShippingMethod {
    FreeShipping, FastDispatch, None
}
