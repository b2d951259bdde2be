package com.norvotec.refactormodel

import com.squareup.moshi.Json

/**
 * One list of help-centre questions (contact support endpoint), shown before or after the
 * order's delivery.
 */
data class RestContactSupportList(
    val title: String? = null,
    val visibility: Visibility? = null,
    val questions: List<RefactorZendeskQuestion>? = null,
) {
    enum class Visibility {
        @Json(name = "before_delivery") BeforeDelivery,
        @Json(name = "after_delivery") AfterDelivery,
    }
}
