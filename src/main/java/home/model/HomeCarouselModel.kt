package home.model

/**
 * Equality and copy compare id, title and the carousel item list.
 */
data class HomeCarouselModel(
    override val id: String,
    override val title: String?,
    override val items: List<HomeItem.Carousel>
) : HomeSection
