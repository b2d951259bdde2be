/*
 * Lists the filter icon kinds; each @Json name is the exact string Moshi reads and writes for that
 * constant.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.Json

enum class FilterIcon {
    @Json(name = "melnolor-first-normal")
    MelnolorFirst,

    @Json(name = "melnolor")
    Melnolor,

    @Json(name = "dse")
    DickSmith,

    @Json(name = "fast-dispatch")
    FastDispatch,

    @Json(name = "free-shipping")
    FreeShipping;

    companion object
}
