package com.melnolor.analytics.event

import android.os.Bundle
import com.melnolor.analytics.NullableIntProvider
import com.melnolor.analytics.ScreenInfo
import com.melnolor.analytics.firebase.FirebaseEvent
import com.norvotec.refactormodel.RestBanner

/**
 * Same data as the click event but nullable position. The properties map is produced by
 * DeferredValueFactory type 0, which stores sourceName under listName rather than sourceName.
 */
data class BannerViewEvent(val banner: RestBanner, val sourceName: String?, val position: Int?) : AnalyticsEvent, ScreenInfo, NullableIntProvider, FirebaseEvent {
    /**
     * The factory captures this event and is run once, on the first read of properties.
     */
    private val parameters = lazy(DeferredValueFactory(this, 0))
    override val value: Int?
        get() = position

    override val name: String
        get() = "Banner Viewed"

    override val properties: Map<String, Any?>
        /**
         * Type 0 returns a Map<String, Any?>, so this cast holds for as long as the type number
         * stays 0.
         */
        @Suppress("UNCHECKED_CAST")
        get() = parameters.value as Map<String, Any?>

    override val name2: String
        get() = "view_promotion"

    override val params: Bundle
        get() = Bundle().apply {
            putString("promotion_id", "HomePage")
            putString("promotion_name", sourceName)
            putString("creative_name", banner.headline)
            putString("creative_slot", banner.slug)
            putParcelableArray("items", arrayOf(Bundle().apply {
                putString("item_id", banner.slug)
                // params requires a non-null position, because !! throws NullPointerException when
                // it is null. properties accepts null.
                putInt("index", position!!)
            }))
        }

    override val screenName: String?
        get() = sourceName

    override val screenClass: String
        get() = "HomePage"

    override fun toString() = "BannerViewEvent(banner=$banner, sourceId=HomePage, sourceName=$sourceName, position=$position)"

    // The fixed source id "HomePage" is hashed in like a property
    override fun hashCode(): Int {
        var result = banner.hashCode() * 31 + "HomePage".hashCode()
        result = result * 31 + (sourceName?.hashCode() ?: 0)
        // A null position contributes 0. For example, position 3 adds 3 after the final multiply
        // by 31.
        return result * 31 + (position?.hashCode() ?: 0)
    }
}
