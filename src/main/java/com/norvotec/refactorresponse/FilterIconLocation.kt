/*
 * Left or right placement of a filter icon, carried in JSON as "left" or "right".
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.Json

enum class FilterIconLocation {
    @Json(name = "left")
    Left,

    @Json(name = "right")
    Right;

    companion object
}
