/*
 * Renders the checkout screen for the current CheckoutState, picking the composable for each state
 * inside an AnimatedContentScope. Loading, overview and labelled-action states share one column
 * with a top bar and a back handler, and both send back presses to the CheckoutViewModel. The
 * other states hand their view model to their own screen. Payment buttons in the overview and
 * payment-in-compose states both call submitOrder on that same view model.
 */
package com.melnolor.checkout

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.work.impl.model.f_2
import com.melnolor.checkout.address.AddressSelectionScreen
import com.melnolor.checkout.address.CollectionPointScreen
import com.melnolor.checkout.confirmation.CheckoutConfirmationScreen
import com.melnolor.checkout.overview.RenderInputSection
import com.melnolor.checkout.payment.PaymentSelectionScreen
import com.melnolor.compose.composables.ComposableWidgets
import com.melnolor.list.product.NavigationTopBar

class CheckoutScreenContent2(val actions: CheckoutViewModel) {

    @Composable
    fun AnimatedContentScope.invoke(uiState: CheckoutState) {
        when (val state = uiState) {
            is LoadingState, is Overview, is LabelledAction -> {
                // Registered only in these three states, so back presses in the other states are
                // not handled here.
                BackHandler {
                    actions.onBackPressed()
                }
                Column(
                    modifier = Modifier,
                ) {
                    NavigationTopBar(stringResource(2132017327)) {
                        actions.onBackPressed()
                    }
                    // The inner when checks the same three types again so each gets its own
                    // content; the outer match keeps the error branch from being reached.
                    when (state) {
                        is LoadingState -> {
                            // A non-fullscreen load gets a fixed 120 dp height; a fullscreen one
                            // passes the bare Modifier.
                            f_2.f(
                                if (!state.fullscreen) Modifier.height(120.dp) else Modifier
                            )
                        }

                        is LabelledAction -> {
                            ComposableWidgets.LabelledActionButton(label = state.label, onClick = state.onClick)
                        }

                        is Overview -> {
                            Box {
                                RenderInputSection(state.vm)

                                // A null loadingText renders nothing, so clearing the text
                                // animates it away instead of removing it at once.
                                AnimatedContent(
                                    targetState = state.loadingText,
                                    label = "loading",
                                ) { loadingText ->
                                    if (loadingText != null) {
                                        BasicText(text = loadingText)
                                    }
                                }
                                // The pay button appears only when the overview carries a compose
                                // payment state; tapping it submits the order.
                                state.paymentInCompose?.Button {
                                    actions.submitOrder()
                                }
                            }
                        }

                        else -> error("Unexpected UI state: $uiState")
                    }
                }
            }


            is AddressSelectionState -> {
                AddressSelectionScreen(state.viewModel)
            }

            is CollectionPointSelectionState -> {
                CollectionPointScreen(state.viewModel)
            }

            is PaymentOptionSelection -> PaymentSelectionScreen(state.vm)
            is PaymentInCompose -> {
                // Same submit wiring as the overview button, used when the compose payment state
                // fills the whole screen.
                state.state.Button {
                    actions.submitOrder()
                }
            }

            is PaymentInFragment -> {}
            is OrderConfirmed -> CheckoutConfirmationScreen(state.vm)
            is AgeVerificationState -> {
                AgeVerificationScreen(state.viewModel)
            }

        }
    }
}
