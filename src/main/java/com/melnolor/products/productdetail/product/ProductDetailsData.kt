package com.melnolor.products.productdetail.product

import com.melnolor.common.StoreConfig
import com.melnolor.loading.ContentState
import com.melnolor.loading.LoadingState
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactorresponse.RefactorProductStockResponse
import com.norvotec.refactorresponse.StockDeliveryStatus

/**
 * Holds a product with its stock, personalised and recommended loading states.
 */
data class ProductDetailsData(
    val product: RefactorProduct,
    val stock: LoadingState<*>,
    val personalised: LoadingState<*>,
    val recommended: LoadingState<*>
) {
    /**
     * Null while stock has no data yet. Non-null data that is not a RefactorProductStockResponse
     * makes the cast throw.
     */
    val stockDeliveryStatus: StockDeliveryStatus?
        get() = (stock.data as RefactorProductStockResponse?)?.deliveryStatus

    /**
     * Built once on first read with no locking, so the first read must come from a single thread.
     */
    val variantRows: List<HorizontalVariantRowState> by lazy(mode = LazyThreadSafetyMode.NONE) {
        val variants = product.variants
        if (variants.isNullOrEmpty())
            emptyList()
        else {
            // The product on show is the selected variant. Until personalised prices load, a
            // product without a price shows loading price lines.
            variants.map { variant ->
                HorizontalVariantRowState(
                    variantStates = variant.variantItems.orEmpty().mapNotNull(
                        VariantItemMapper(
                            selectedVariantId = product.id ?: -1,
                            priceVisible = product.customersPrice > 0,
                            personalised = personalised is ContentState<*>,
                            variant = variant,
                            storeCode = StoreConfig.STORE_CODE,
                        ),
                    ),
                    facetTitle = variant.title ?: variant.facet.orEmpty(),
                )
            }
        }
    }

    /**
     * Uptime deadline of the future price (StockLocationProvider kind 1), computed once on first
     * read of value, using Kotlin's default synchronised lazy.
     */
    val shippingDetails: Lazy<Any?> = lazy(StockLocationProvider(this, 1))
}
