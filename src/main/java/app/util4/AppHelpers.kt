package app.util4

import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.analytics.event.ProductClickEvent
import com.norvotec.refactormodel.OrderData
import com.norvotec.refactormodel.OrderItem
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactormodel.RefactorProduct

/**
 * Analytics helpers called through AppHelpers. Its lowered screens moved to AppHelpersScreens.kt.
 */
abstract class AppHelpers {

    companion object {

        /**
         * position is the third parameter here but the last argument of ProductClickEvent.
         */
        @JvmStatic
        fun trackProductEvent(
            analytics: AnalyticEventRepository,
            product: RefactorProduct,
            position: Int,
            listId: String?,
            listName: String?,
        ) {
            analytics.track(ProductClickEvent(product, listId, listName, position))
        }

        /**
         * payment_option is left out, not stored as null, when paymentOption is null. When orderItems
         * is null, numberOfProducts is 0. Only items whose mode is exactly "Product" are counted.
         */
        @JvmStatic
        fun buildOrderAnalyticsParams(paymentOption: String?, order: RefactorOrder): Map<String, Any?> {
            return buildMap {
                if (paymentOption != null) {
                    put("payment_option", paymentOption)
                }
                val data: OrderData = order.data
                val items: List<OrderItem> = data.orderItems ?: emptyList()
                put("numberOfProducts", items.count { item -> item.mode == "Product" })
                put("total", data.total)
            }
        }

    }
}
