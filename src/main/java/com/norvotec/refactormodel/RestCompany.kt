package com.norvotec.refactormodel

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The company of a business customer.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class RestCompany(
    val name: String? = null,
) : Parcelable
