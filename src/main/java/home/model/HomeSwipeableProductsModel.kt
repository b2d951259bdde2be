package home.model

/**
 * Items may mix any kinds, unlike single-kind sections.
 */
data class HomeSwipeableProductsModel private constructor(
    override val id: String,
    override val title: String?,
    override val items: List<Any>,
    val hasMore: Boolean
) : LoadingData {
    // hasMore is always false.
    constructor(
        id: String,
        title: String?,
        items: List<Any>
    ) : this(id, title, items, false)
}
