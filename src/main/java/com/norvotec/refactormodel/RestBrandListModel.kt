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
) {
    /**
     * The promotion params of this brand at [position]: its title (or brand name), slug and index.
     */
    fun analyticsData(position: Int): List<Pair<String, Any>> =
        listOfNotNull(
            (title ?: brand)?.let { "creative_name" to it },
            slug?.let { "creative_slot" to it },
            "index" to position,
        )
}
