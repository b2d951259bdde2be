package home.model

/**
 * Items may mix any HomeItem kinds, unlike single-kind sections.
 */
data class HomeSwipeableProductsModel private constructor(
    override val id: String,
    override val title: String?,
    override val items: List<HomeItem>,
    val hasMore: Boolean
) : LoadingData {
    // hasMore is always false.
    constructor(
        id: String,
        title: String?,
        items: List<HomeItem>
    ) : this(id, title, items, false)
}
