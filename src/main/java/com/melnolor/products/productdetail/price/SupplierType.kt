/*
 * Kinds of supplier: Melnolor, marketplace, international, or none.
 */
package com.melnolor.products.productdetail.price

enum class SupplierType {
    Melnolor, Marketplace, International, None
}
