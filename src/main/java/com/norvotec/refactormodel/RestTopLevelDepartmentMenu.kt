/*
 * Parcelable model of a top-level department menu entry; every property is nullable and defaults
 * to null.
 */
package com.norvotec.refactormodel

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class RestTopLevelDepartmentMenu(
    val slug: String? = null,
    val group: Int? = null,
    val href: String? = null,
    val title: String? = null,
    val icon: String? = null
) : Parcelable
