/*
 * Turns each product loading state into shipping details for a collector, choosing them by the
 * stock's delivery status. States without product data or stock data, and the Unknown status, emit
 * nothing. Sold out, presale and not available each take their message from b_2.M with their own
 * constant, and only presale adds a second line, the lazy delivery value. Deliver builds its
 * message from the stock's fuzzy handling and from prefixes in remote config, which are read again
 * on each emission.
 */
package com.melnolor.products.productdetail.product

import androidx.work.impl.model.f_2
import com.google.firebase.b_2
import com.melnolor.loading.LoadingState
import com.norvotec.config.FirebaseRemoteConfigBooleanKey
import com.norvotec.config.FirebaseRemoteConfigStringKey
import com.norvotec.refactormodel.RefactorFuzzyHandling
import com.norvotec.refactorresponse.DeliveryStatus
import kotlinx.coroutines.flow.FlowCollector

class StockMessageMapper(
  private val downstream: FlowCollector<ProductShippingDetails>,
  private val viewModel: ProductDetailViewModel
) : FlowCollector<LoadingState<ProductDetailsData>> {

  override suspend fun emit(value: LoadingState<ProductDetailsData>) {
    // Loading, idle and error states carry no data, so they return without emitting.
    val productStock = value.data ?: return
    val resolver = viewModel.resolver
    val remoteConfigRepository = viewModel.remoteConfigRepository
    val stockData = productStock.stock.data ?: return

    val shippingDetails: ProductShippingDetails? = when (stockData.deliveryStatus) {
      DeliveryStatus.SoldOut -> ProductShippingDetails(
        message = b_2.M(2132017869, resolver),
        fuzzyDeliveryMessage = null
      )

      DeliveryStatus.Deliver -> {
        val enableDynamicDeliveryDate = remoteConfigRepository.getBoolean(
          FirebaseRemoteConfigBooleanKey.ENABLE_DYNAMIC_PDP_DELIVERY_DATE
        )
        val fuzzyMessage: RefactorFuzzyHandling? = stockData.fuzzyHandling

        // With the flag off, the leaves-warehouse prefix is always chosen. With it on, that prefix
        // is chosen only when the fuzzy message contains the match key, and missing fuzzy handling
        // counts as no match.
        val shouldShowGreen = if (!enableDynamicDeliveryDate) {
          true
        } else {
          val matchKey = f_2.F(
            remoteConfigRepository,
            FirebaseRemoteConfigStringKey.PDP_DYNAMIC_DELIVERY_DATE_MATCH_KEY
          )
          fuzzyMessage?.message?.contains(matchKey) == true
        }

        // Both prefixes are read on every Deliver emission, even though only one of them is used.
        val leavesWarehousePrefix = f_2.F(
          remoteConfigRepository,
          FirebaseRemoteConfigStringKey.PDP_DYNAMIC_DELIVERY_DATE_PREFIX_LEAVES_WAREHOUSE_IN
        )
        val deliveryBetweenPrefix = f_2.F(
          remoteConfigRepository,
          FirebaseRemoteConfigStringKey.PDP_DYNAMIC_DELIVERY_DATE_PREFIX_DELIVERY_BETWEEN
        )
        val prefix = if (shouldShowGreen) leavesWarehousePrefix else deliveryBetweenPrefix

        // The stock's own fuzzy prefix wins, and a config prefix is used only when it is null.
        // With the flag on and no fuzzy handling, for example, the result is the delivery-between
        // prefix with a null second line.
        ProductShippingDetails(
          message = fuzzyMessage?.prefix ?: prefix,
          fuzzyDeliveryMessage = fuzzyMessage?.message
        )
      }

      DeliveryStatus.Presale -> ProductShippingDetails(
        message = b_2.M(2132017880, resolver),
        fuzzyDeliveryMessage = stockData.lazyDelivery.value
      )

      DeliveryStatus.NotAvailable -> ProductShippingDetails(
        message = b_2.M(2132017877, resolver),
        fuzzyDeliveryMessage = null
      )

      // Null here means nothing is emitted for this state.
      DeliveryStatus.Unknown -> null
    }

    if (shippingDetails != null) {
      downstream.emit(shippingDetails)
    }
  }
}
