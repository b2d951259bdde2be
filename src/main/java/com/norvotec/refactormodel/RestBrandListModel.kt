package com.norvotec.refactormodel

/**
 * One brand of the featured-brands list (brands endpoint): its id, brand name, title, slug and
 * logo image URL.
 */
data class RestBrandListModel(
    val id: String? = null,
    val brand: String? = null,
    val title: String? = null,
    val slug: String? = null,
    val image: String? = null,
)
