/*
 * One autocomplete suggestion with nullable title, url and department, all defaulting to null,
 * parcelable and mapped to JSON.
 */
package com.norvotec.refactormodel

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class RefactorProductListSuggestion(
    val title: String? = null,
    val url: String? = null,
    val department: String? = null,
) : Parcelable
