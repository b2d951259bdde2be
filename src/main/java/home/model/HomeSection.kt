package home.model

/**
 * A home section whose items are all of one kind (banners, brands, menu pills, products, ...).
 */
interface HomeSection : LoadingData
