/*
 * Defines the four product-detail tabs by index, each with a lambda giving its scroll offset: a
 * section's top minus the app bar height, or 0 for the gallery.
 */
@file:JvmName("ProductDetailTabKt")

package com.melnolor.products.productdetail

val galleryTab = ProductDetailTab(0) { _, _ -> 0 }
val descriptionTab = ProductDetailTab(1) { binding, appBarHeight -> binding.descriptionSection.top - appBarHeight}
val specificationsTab = ProductDetailTab(2) { binding, appBarHeight -> binding.specificationsSection.top - appBarHeight}
val reviewsTab = ProductDetailTab(3) { binding, appBarHeight -> binding.reviewsSection.top - appBarHeight}
