package com.melnolor.products.productdetail.product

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
        val variants = product._original_variants
        if (variants.isNullOrEmpty())
            emptyList()
        else {
            // Missing club flags count as false.
            val clubExclusive = product.clubExclusive ?: false
            val userIsClubMember = product.userIsClubMember ?: false
            variants.map { variant ->
                HorizontalVariantRowState(
                    variantStates = variant.items.mapNotNull(
                        VariantItemMapper(
                            selectedVariantId = variant.selectedVariantId,
                            priceVisible = variant.isPriceVisible(),
                            personalised = isProductPersonalised(clubExclusive, userIsClubMember),
                            variant = variant,
                            storeCode = product.qualifiedStoreCode,
                        ),
                    ),
                    facetTitle = variant.facetType,
                )
            }
        }
    }

    /**
     * Computed once on first read by StockLocationProvider, using Kotlin's default synchronised
     * lazy.
     */
    val shippingDetails: ProductShippingDetails? by lazy(StockLocationProvider(this))
}
