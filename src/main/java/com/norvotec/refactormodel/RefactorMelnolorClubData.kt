package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToZeroDouble
import com.norvotec.api.adapter.NullToZeroInt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Membership trial block. `trial_days`, `amount` and `days` read a JSON null as 0
 * via @[NullToZeroInt]/@[NullToZeroDouble]; the `save` key maps to [saving].
 */
@JsonClass(generateAdapter = true)
data class RefactorMelnolorClubData(
    @NullToZeroInt @Json(name = "trial_days") val trialDays: Int = 0,
    @NullToZeroDouble val amount: Double = 0.0,
    @Json(name = "save") val saving: RefactorMelnolorClubShipping? = null,
    @NullToZeroInt val days: Int = 0,
)
