/*
 * Holds supplier name, type and an optional URL that defaults to null.
 */
package com.melnolor.products.productdetail.price

data class SupplierViewState(
        val supplier: String?,
        val supplierType: SupplierType,
        val supplierUrl: String? = null
)
