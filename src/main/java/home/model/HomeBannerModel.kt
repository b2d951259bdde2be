package home.model

/**
 * Equality and copy compare id, title and the banner item list.
 */
data class HomeBannerModel(
    override val id: String,
    override val title: String?,
    override val items: List<HomeItem.Banner>
) : HomeSection
