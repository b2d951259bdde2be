package com.norvotec.refactormodel

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A user guide of an ordered product.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class RefactorUserManual(
    val url: String? = null,
) : Parcelable
