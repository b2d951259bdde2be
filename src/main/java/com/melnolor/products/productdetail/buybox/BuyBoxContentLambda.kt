/*
 * Renders the buy box for whichever loading state it is given. An error shows a message with a
 * retry action, and content shows either the full buy-box section or a generic error. Every button
 * callback is a small action object wrapping the same view model. The warranty flag is passed
 * straight through to the section.
 */
package com.melnolor.products.productdetail.buybox

import com.melnolor.R
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.work.impl.model.f_2
import com.melnolor.common.errors.ApiExceptionMapper
import com.melnolor.compose.composables.ComposableWidgets.ErrorMessage
import com.melnolor.loading.ContentState
import com.melnolor.loading.ErrorState
import com.melnolor.loading.InProgressState
import com.melnolor.loading.LoadingState
import components.ProductBuyBoxSection
import kotlin.Function4
import resources.getStringRes

/**
 * Implemented as a Function4 over scope, state, composer and changed flags, so an instance can be
 * passed wherever such a composable lambda is expected.
 */
internal class BuyBoxContentLambda(
    private val viewModel: BuyBoxViewModel,
    private val showWarranty: Boolean,
) : Function4<AnimatedContentScope, LoadingState<*>, Composer, Int, Unit> {

    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        state: LoadingState<*>,
        composer: Composer,
        changed: Int
    ) {
        // Any state not matched by these three branches draws nothing.
        when (state) {
            is ErrorState<*> -> {
                // Show error state
                ErrorMessage(
                    errorMessage =
                        ApiExceptionMapper.toApiException(state.error, false).message,
                    onTryAgain = BuyBoxAction1(viewModel),
                )
            }

            is InProgressState<*> -> {
                f_2.f()
            }

            is ContentState<*> -> {
                // Show content state
                when (val slotVal = state.data as BuyBoxSlot) {
                    is BuyBoxLoadedState ->
                        ProductBuyBoxSection(
                            productTitle = slotVal.productTitle,
                            productImageUrl = slotVal.productImageUrl,
                            buyBoxWinnerState = slotVal.buyBoxWinnerState,
                            buyBoxLosersState = slotVal.buyBoxLosersState,
                            onAction1 = BuyBoxAction2(viewModel),
                            onAction2 = BuyBoxAction3(viewModel),
                            onAction3 = BuyBoxAction4(viewModel),
                            onAction4 = BuyBoxAction5(viewModel),
                            showWarrantyCheckbox = showWarranty,
                        )

                    // mapToBuyBoxState returns BuyBoxNone when the product lacks a title or image
                    // URL; no onTryAgain is passed here.
                    BuyBoxNone ->
                        ErrorMessage(errorMessage = getStringRes(R.string.something_went_wrong))
                }
            }

            else -> {}
        }
    }
}
