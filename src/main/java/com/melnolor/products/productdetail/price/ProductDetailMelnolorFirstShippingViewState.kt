/*
 * Immutable holder bundling ten shipping fields; as a data class it gets value equality and copy()
 * for changed instances.
 */
package com.melnolor.products.productdetail.price

import com.melnolor.products.productdetail.product.ProductShippingDetails

/**
 * Four fields are nullable, so readers must handle statePostcode, shippingDetails, presaleText and
 * cartLimit being null.
 */
data class ProductDetailMelnolorFirstShippingViewState(
    val shippingMethod: ShippingMethod,
    val isPresale: Boolean,
    val statePostcode: String?,
    val shippingDetails: ProductShippingDetails?,
    val hasLearnMoreStock: Boolean,
    val hasShippingBenefit: Boolean,
    val isProductPhysical: Boolean,
    val supplierViewState: SupplierViewState,
    val presaleText: String?,
    val cartLimit: String?
)
