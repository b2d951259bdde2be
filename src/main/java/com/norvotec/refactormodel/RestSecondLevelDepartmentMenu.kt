/*
 * Immutable, parcelable model of a second-level department menu entry whose JSON keys "categories"
 * and "top_brands" map onto renamed list properties; every field is nullable and has no default.
 */
package com.norvotec.refactormodel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class RestSecondLevelDepartmentMenu(
    val slug: String?,
    val group: Int?,
    val href: String?,
    val title: String?,
    val icon: String?,
    @Json(name = "categories")
    val departmentMenuCategories: List<DepartmentMenuCategory>?,
    @Json(name = "top_brands")
    val topBrands: List<TopBrand>?
) : Parcelable
