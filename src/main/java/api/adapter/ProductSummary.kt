package api.adapter

/**
 * An entry of the home feed: a product (RefactorProduct) or a banner (RestBanner).
 */
interface ProductSummary
