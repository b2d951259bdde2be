/*
 * Lists the ways a user can sign in. Each entry is tied by @Json to a display-style name such as
 * "Primary Phone", which the nested Adapter uses in both directions.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.ToJson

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

    /**
     * Reads and writes the @Json names above; a name that matches none reads as UNKNOWN.
     */
    class Adapter {
        @FromJson
        fun fromJson(name: String): UserType =
            entries.firstOrNull { jsonName(it) == name } ?: UNKNOWN

        @ToJson
        fun toJson(type: UserType): String = jsonName(type)

        private fun jsonName(type: UserType): String =
            UserType::class.java.getField(type.name).getAnnotation(Json::class.java)?.name ?: type.name
    }
}
