/*
 * Three shipping benefit values: free, free express, or none.
 */
package com.melnolor.products.productdetail.price

enum class KfShippingBenefit {
    
    FreeShipping, FreeExpressShipping, None
}
