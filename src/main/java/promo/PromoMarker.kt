package promo

/** Marker type the app module binds to its PromoBannerLogic. */
interface PromoMarker
