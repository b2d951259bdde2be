package home.model

/**
 * Equality and copy compare id, title and the product belt items.
 */
data class HomeProductBeltModel( override val id: String,
                                 override val title: String?,
                                 override val items: List<HomeItem.ProductBelt>
) : HomeSection
