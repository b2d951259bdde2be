/*
 * Carries the tab whose section the screen should scroll to.
 */
package com.melnolor.products.productdetail.sections

import com.melnolor.products.productdetail.ProductDetailTab

data class ScrollToSection(val tab: ProductDetailTab)
