package com.norvotec.refactormodel

import android.text.format.DateUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.text.SimpleDateFormat
import java.util.Calendar

@JsonClass(generateAdapter = true)
data class RefactorNotificationLog(
    val title: String? = null,
    val subtitle: String? = null,
    val url: String? = null,
    @Json(name = "published_at") val createdAtString: String? = null,
    val type: String? = null
) {

    // Relative time span of createdAtString, computed and cached on first read
    var relativeTime: String? = null
        get() {
            // Once set, the value is returned as is, including a value assigned from outside.
            // Without createdAtString it stays null; computing it throws if createdAtString does
            // not match yyyy-MM-dd HH:mm:ss.SSS.
            if (field == null && createdAtString != null) {
                // The span is measured against now, with minute resolution, e.g. "5 minutes ago".
                field = DateUtils.getRelativeTimeSpanString(
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(createdAtString?.take(23)).time,
                    Calendar.getInstance().timeInMillis,
                    DateUtils.MINUTE_IN_MILLIS
                ).toString()
            }
            return field
        }

    var code: String? = null

    /**
     * Computed once on first read and not thread-safe. Entries from today show subtitle, older
     * ones show title.
     */
    val displayText: String? by lazy(LazyThreadSafetyMode.NONE) {
        if (DateUtils.isToday(SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(createdAtString?.take(23)).time)) subtitle else title
    }
}
