package util

import com.melnolor.analytics.NullableIntProvider
import com.melnolor.analytics.ScreenInfo
import com.norvotec.refactormodel.RefactorProduct

/** Puts the product fields that every product event reports into the given property map. */
fun RefactorProduct.putGenericAmplitudeProperties(map: MutableMap<String, Any?>) {
    map["product_slug"] = slug
    map["product_sku"] = prodSku
    map["product_name"] = title
    map["price"] = customersPrice
    map["brand"] = brand
    map["categories"] = categories
}

/** Puts the screen the event came from and its list position, when the event carries them. */
fun MutableMap<String, Any?>.putDefaultProperties(event: Any) {
    if (event is ScreenInfo) {
        put("screen_name", event.screenName)
        put("screen_class", event.screenClass)
    }
    if (event is NullableIntProvider) {
        put("position", event.value)
    }
}

/** Puts the source the event was opened from, so deep-link campaigns can be attributed. */
fun MutableMap<String, Any?>.putDeepLinkProperties(event: Any) {
    if (event is ScreenInfo) {
        put("source", event.screenName ?: event.screenClass)
    }
}
