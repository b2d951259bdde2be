package com.melnolor.products.productdetail.product

import android.os.SystemClock
import java.util.concurrent.TimeUnit

internal class PromotionEndUptimeMillsLambda(private val productDetailsData: ProductDetailsData) :
    Function0<Long> {
    override fun invoke(): Long {
        // Remaining millis to the end time (futurePriceTimestamp, when the limited-time price ends), which is in seconds, moved onto the uptime clock. End
        // 1000 s at now 999000 ms gives uptime plus 1000. A past end gives a deadline behind now.
        val promotionEndSeconds =
            TimeUnit.SECONDS.toMillis(productDetailsData.product.futurePriceTimestamp) - System.currentTimeMillis()
        return SystemClock.uptimeMillis() + promotionEndSeconds
    }
}
