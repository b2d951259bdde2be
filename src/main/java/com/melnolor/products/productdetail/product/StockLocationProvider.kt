/*
 * Computes one of two values from loaded product data, chosen by index: the stock destination
 * text, or the future price time moved onto the uptime clock.
 */
package com.melnolor.products.productdetail.product

import android.os.SystemClock
import com.norvotec.refactorresponse.RefactorProductStockResponse
import java.util.concurrent.TimeUnit

class StockLocationProvider(
  private val owner: ProductDetailsData,
  private val index: Int
) : () -> Any? {

  override fun invoke(): Any? =
    when (index) {
      0 -> (owner.stock.data as RefactorProductStockResponse?)?.let { stock ->
        "${stock.destination?.state ?: "VIC"} ${stock.destination?.postcode ?: "3000"}"
      }

      else -> {
        val authoritativeEpochMillis = TimeUnit.SECONDS.toMillis(owner.product.futurePriceTimestamp)
        val delayMillis = authoritativeEpochMillis - System.currentTimeMillis()
        // A timestamp 100 s ahead of the wall clock gives the current uptime plus 100000 ms; a
        // past timestamp gives a value below the current uptime.
        SystemClock.uptimeMillis() + delayMillis
      }
    }
}
