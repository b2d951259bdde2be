/*
 * Describes a home-page brand tap for both sinks: a lazily built property map for the general
 * sink, and a select_promotion Bundle for Firebase. The Bundle is rebuilt on every read. The
 * single items entry comes from the brand's toBundle with the current position, which may be null.
 */
package com.melnolor.analytics.event

import android.os.Bundle
import com.melnolor.analytics.NullableIntProvider
import com.melnolor.analytics.ScreenInfo
import com.melnolor.analytics.firebase.FirebaseEvent
import com.norvotec.refactormodel.RestBrandListModel
import promotions.toBundle

data class BrandClickEvent(val brand: RestBrandListModel, val sourceName: String?, val position: Int?) : AnalyticsEvent, ScreenInfo, NullableIntProvider, FirebaseEvent {
    /**
     * Built once on the first read of properties; null sourceName and null position are stored as
     * null values.
     */
    private val parameters = lazy { mapOf("sourceName" to sourceName, "brand" to brand.title, "position" to position) }
    override val value: Int?
        get() = position

    override val name: String
        get() = "Brand Clicked"

    override val properties: Map<String, Any?>
        get() = parameters.value

    override val name2: String
        get() = "select_promotion"

    override val params: Bundle
        get() = Bundle().apply {
            putString("promotion_id", "HomePage")
            putString("promotion_name", sourceName)
            putString("creative_name", brand.title)
            putString("creative_slot", brand.slug)
            // The items array always has one element, produced from the brand and its position.
            putParcelableArray("items", arrayOf(brand.toBundle(position)))
        }

    override val screenName: String?
        get() = sourceName

    override val screenClass: String
        get() = "HomePage"

    override fun toString() = "BrandClickEvent(brand=$brand, sourceId=HomePage, sourceName=$sourceName, position=$position)"

    // The fixed source id "HomePage" is hashed in like a property
    override fun hashCode(): Int {
        var result = brand.hashCode() * 31 + "HomePage".hashCode()
        result = result * 31 + (sourceName?.hashCode() ?: 0)
        // Same mixing as the banner events. A null sourceName or null position adds 0 at its step.
        return result * 31 + (position?.hashCode() ?: 0)
    }
}
