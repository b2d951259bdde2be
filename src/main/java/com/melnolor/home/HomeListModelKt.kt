/*
 * Decides which HomeItemType values count as product sections and provides factory functions that
 * build the preset section types. Each preset has two numbers, a name and a title.
 */
@file:JvmName("HomeListModelKt")

package com.melnolor.home

/**
 * Only the name is checked. DEALS, CATEGORIES, BANNER and BRANDS are non-product, so BROWSE,
 * TRENDING or any unknown name counts as a product.
 */
val HomeItemType.isProduct: Boolean
get() = when(name) {
    "DEALS",
    "CATEGORIES",
    "BANNER",
    "BRANDS"
    -> false
    else -> true
}

/**
 * Each call builds a new instance. isProduct reads the name given here, so banner() yields false
 * and recent() yields true.
 */
fun HomeItemType.Companion.banner(): HomeItemType = HomeItemType(1.5, 1.0, "BANNER", "Hero Banners")
fun HomeItemType.Companion.browse(): HomeItemType = HomeItemType(3.0, 1.0, "BROWSE", "Browse by")
fun HomeItemType.Companion.deals(): HomeItemType = HomeItemType(2.5, 1.0, "DEALS", "Current Deals")
fun HomeItemType.Companion.categories(): HomeItemType = HomeItemType(2.5, 1.0, "CATEGORIES", "Popular Categories")
fun HomeItemType.Companion.brands(): HomeItemType = HomeItemType(2.5, 2.76, "BRANDS", "Featured Brands")
fun HomeItemType.Companion.wishlist(): HomeItemType = HomeItemType(2.5, 0.56, "WISHLIST", "Homepage Wishlist")
fun HomeItemType.Companion.recommended(): HomeItemType = HomeItemType(2.5, 0.56, "RECOMMENDED", "Homepage Recommended")
fun HomeItemType.Companion.recent(): HomeItemType = HomeItemType(2.5, 0.56, "RECENT", "Homepage Recently Viewed")
fun HomeItemType.Companion.trending(): HomeItemType = HomeItemType(0.0, 0.0, "TRENDING", "Homepage Trending")
