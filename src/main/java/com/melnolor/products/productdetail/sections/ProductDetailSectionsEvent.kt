/*
 * Sealed event type whose one case, ScrollToSection, carries a ProductDetailTab.
 */
package com.melnolor.products.productdetail.sections

import com.melnolor.products.productdetail.ProductDetailTab

sealed class ProductDetailSectionsEvent {

    data class ScrollToSection(val tab: ProductDetailTab) : ProductDetailSectionsEvent()
}
