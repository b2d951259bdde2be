/*
 * Holds a question's title, zendesk tag and list of suggested answers; all three are non-null and
 * must be present in JSON.
 */
package com.norvotec.refactormodel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class RefactorZendeskQuestion(
    @Json(name = "title") val title: String,
    @Json(name = "zendesk_tag") val zendeskTag: String,
    @Json(name = "suggested_answers") val suggestedAnswers: List<RefactorZendeskAnswer>,
) : Parcelable
