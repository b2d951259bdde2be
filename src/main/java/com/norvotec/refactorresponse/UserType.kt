package com.norvotec.refactorresponse

import com.squareup.moshi.Json

public enum class UserType constructor() {
    @Json(name = "Email")
    EMAIL,
    @Json(name = "Social")
    SOCIAL,
    @Json(name = "Shadow")
    SHADOW,
    @Json(name = "Primary Phone")
    PRIMARY_PHONE,
    @Json(name = "One Time Link")
    ONE_TIME_LINK,
    UNKNOWN;
}
