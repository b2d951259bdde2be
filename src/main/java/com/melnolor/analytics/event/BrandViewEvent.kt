/*
 * Records a brand impression. name2 is view_promotion, and the Bundle fields are the same as for a
 * brand click. The property map comes from DeferredValueFactory type 1. That type puts the brand
 * title and then lets the default and deep-link helpers add entries using this event.
 */
package com.melnolor.analytics.event

import android.os.Bundle
import com.melnolor.analytics.NullableIntProvider
import com.melnolor.analytics.ScreenInfo
import com.melnolor.analytics.firebase.FirebaseEvent
import com.norvotec.refactormodel.RestBrandListModel
import promotions.toBundle

data class BrandViewEvent(val brand: RestBrandListModel, val sourceName: String?, val position: Int?) : AnalyticsEvent, ScreenInfo, NullableIntProvider, FirebaseEvent {
    /**
     * Type 1 must stay paired with BrandViewEvent, because the factory casts its argument to that
     * class.
     */
    private val parameters2 = lazy(DeferredValueFactory(this, 1))
    override val value: Int?
        get() = position

    override val name: String
        get() = "Brand Viewed"

    override val properties: Map<String, Any?>
        /**
         * The factory's buildMap result is a Map<String, Any?>, so the cast matches what type 1
         * produces.
         */
        @Suppress("UNCHECKED_CAST")
        get() = parameters2.value as Map<String, Any?>

    override val name2: String
        get() = "view_promotion"

    override val params: Bundle
        get() = Bundle().apply {
            putString("promotion_id", "HomePage")
            putString("promotion_name", sourceName)
            putString("creative_name", brand.title)
            putString("creative_slot", brand.slug)
            // Unlike BannerViewEvent, this step does not force position to be non-null; toBundle
            // receives it as it is.
            putParcelableArray("items", arrayOf(brand.toBundle(position)))
        }

    override val screenName: String?
        get() = sourceName

    override val screenClass: String
        get() = "HomePage"

    override fun toString(): String {
        return "BrandViewEvent(brand=$brand, sourceId=HomePage, sourceName=$sourceName, position=$position)"
    }

    // The fixed source id "HomePage" is hashed in like a property
    override fun hashCode(): Int {
        var result = brand.hashCode() * 31 + "HomePage".hashCode()
        result = result * 31 + (sourceName?.hashCode() ?: 0)
        // Identical formula to BrandClickEvent, so a click and a view with equal fields hash
        // alike.
        return result * 31 + (position?.hashCode() ?: 0)
    }
}
