/*
 * Function object that hands the stored supplier URL to the callback on each call.
 */
package com.melnolor.products.productdetail.price

internal class SupplierClick(
        private val supplierUrl: String?,
        private val onSupplierClick: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // A null URL turns the call into a no-op.
        supplierUrl?.let {
            onSupplierClick(it)
        }
    }
}
