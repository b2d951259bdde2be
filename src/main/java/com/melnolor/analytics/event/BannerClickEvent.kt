/*
 * Describes a home-page banner tap in two forms: name and properties for the general analytics
 * sink, and name2 plus a Bundle for Firebase's select_promotion. The property map is built once
 * and reused. params builds a new Bundle on every read. The screen info and the int value are
 * taken directly from sourceName and position.
 */
package com.melnolor.analytics.event

import android.os.Bundle
import com.melnolor.analytics.NullableIntProvider
import com.melnolor.analytics.ScreenInfo
import com.melnolor.analytics.firebase.FirebaseEvent
import com.norvotec.refactormodel.RestBanner

/**
 * Data-class equality compares only banner, sourceName and position, while the hashCode below also
 * mixes in the fixed source id.
 */
data class BannerClickEvent(val banner: RestBanner, val sourceName: String?, val position: Int) : AnalyticsEvent, ScreenInfo, NullableIntProvider, FirebaseEvent {
    /**
     * lazy builds this map on the first read of properties and returns the same instance
     * afterwards. A null sourceName is stored as a null value.
     */
    private val parameters = lazy {
        mapOf(
            "sourceName" to sourceName,
            "banner" to banner.headline,
            "position" to position
        )
    }
    override val value: Int
        get() = position

    override val name: String
        get() = "Banner Clicked"

    override val properties: Map<String, Any?>
        get() = parameters.value

    override val name2: String
        get() = "select_promotion"

    override val params: Bundle
        get() = Bundle().apply {
            putString("promotion_id", "HomePage")
            putString("promotion_name", sourceName)
            putString("creative_name", banner.headline)
            putString("creative_slot", banner.slug)
            // items holds exactly one nested Bundle, which pairs the banner slug with its
            // position.
            putParcelableArray("items", arrayOf(Bundle().apply {
                putString("item_id", banner.slug)
                putInt("index", position)
            }))
        }

    override val screenName: String?
        get() = sourceName

    override val screenClass: String
        get() = "HomePage"

    override fun toString() = "BannerClickEvent(banner=$banner, sourceId=HomePage, sourceName=$sourceName, position=$position)"

    // The fixed source id "HomePage" is hashed in like a property
    override fun hashCode(): Int {
        var result = banner.hashCode() * 31 + "HomePage".hashCode()
        result = result * 31 + (sourceName?.hashCode() ?: 0)
        return result * 31 + position
    }
}
