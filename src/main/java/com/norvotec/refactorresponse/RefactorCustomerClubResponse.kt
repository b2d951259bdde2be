/*
 * Describes a customer club response for Moshi: start and end are required date strings, while the
 * state, trial and success flags and the rewards credit fall back to null or false when their keys
 * are absent.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.api.adapter.ParseThenFormatDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorCustomerClubResponse(
    @Json(name = "state") val stateString: String? = null,
    @ParseThenFormatDate val start: String,
    @ParseThenFormatDate val end: String,
    @NullToFalseBoolean val isTrial: Boolean = false,
    @Json(name = "melnolor_first_rewards_credit") val melnolorFirstRewardsCredit: RestMelnolorFirstRewardsCredit? = null,
    @NullToFalseBoolean val success: Boolean = false
)
