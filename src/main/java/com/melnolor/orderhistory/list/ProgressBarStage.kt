/*
 * Models four order-progress stages as a sealed hierarchy; each subclass passes its own view id to
 * the base constructor and reports a marketplace flag, and only DISPATCHED carries a date.
 */
package com.melnolor.orderhistory.list

import com.melnolor.R
import java.util.Date

internal sealed class ProgressBarStage(val stageResId: Int) {

    abstract val isMarketplace: Boolean

    data class PAYMENT_PROCESSED(
        override val isMarketplace: Boolean,
    ) : ProgressBarStage(R.id.stage_one)

    data class TRANSIT_IN_WAREHOUSE(
        override val isMarketplace: Boolean,
    ) : ProgressBarStage(R.id.stage_two)

    data class DISPATCHED(
        val dispatchDate: Date?,
        override val isMarketplace: Boolean,
    ) : ProgressBarStage(R.id.stage_three)

    data class DELIVERED(
        override val isMarketplace: Boolean,
    ) : ProgressBarStage(R.id.stage_four)
}
