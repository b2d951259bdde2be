/*
 * Navigation styles serialized as "column" or "circle", each naming its title property.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.Json

enum class ProductNavigationType(val titlePropertyName: String) {
    @Json(name = "column")
    COLUMN("column_nav_titles"),

    @Json(name = "circle")
    CIRCLE("circle_nav_titles")
}
