/*
 * Renders the checkout flow from the view model's uiState and swaps the whole screen with a fade
 * whenever the state's class changes. The view model is also provided as the LocalUriHandler, so
 * any link opened through that local inside this tree goes to the view model. Loading, Overview
 * and Error share one top app bar, and back presses in those states go to onBackPressed. The
 * remaining states hand off to their own screens, each given the sub-state's own view model.
 * Alongside the content, a separate handler turns AlertDialog events from vm.event into a dialog
 * and reports how it was closed.
 */
package com.melnolor.checkout

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melnolor.checkout.address.CheckoutAddressSelectionScreen
import com.melnolor.checkout.confirmation.CheckoutConfirmationScreen
import com.melnolor.checkout.overview.CheckoutOverview
import com.melnolor.checkout.payment.CheckoutPaymentSelectionScreen
import com.melnolor.compose.composables.ErrorScreen
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.melnolor.compose.composables.MelnolorTextButton
import com.melnolor.compose.composables.topappbar.MelnolorDialogTopAppBar

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

@Composable
fun CheckoutScreen(vm: CheckoutViewModel) {
    CompositionLocalProvider(LocalUriHandler provides vm) {
        CheckoutAlertDialogHandler(vm)

        val uiState = vm.uiState.collectAsState().value

        // Keying content by the state's class means only a change of state type triggers the fade.
        // A new Overview that differs only in loadingText, for example, recomposes in place
        // without a fade.
        updateTransition(targetState = uiState, label = "UI state").AnimatedContent(
            // Lets the hosting view take part in nested scrolling of the checkout content.
            modifier = Modifier.nestedScroll(connection = rememberNestedScrollInteropConnection()),

            // Plain fade between states.
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            contentKey = { it::class.java },
        ) { state ->
            when (state) {
                is CheckoutUIState.Loading, is CheckoutUIState.Overview, is CheckoutUIState.Error -> {
                    // This is registered only while one of these three states is shown. System
                    // back then reaches onBackPressed, the same handler as the app bar's
                    // navigation icon.
                    BackHandler(onBack = vm::onBackPressed)

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        MelnolorDialogTopAppBar(
                            title = stringResource(com.melnolor.R.string.checkout),
                            navigationHandler = vm::onBackPressed
                        )

                        // The inner type test repeats the outer branch's three classes. The else
                        // branch throws only if the two lists ever disagree.
                        when (state) {
                            is CheckoutUIState.Loading -> {
                                // When the state is not fullscreen, the indicator is limited to a
                                // 120dp-tall strip under the app bar.
                                FullScreenLoadingIndicator(
                                    modifier = if (state.fullscreen) Modifier else Modifier.height(height = 120.dp)
                                )
                            }
                            is CheckoutUIState.Error -> {
                                ErrorScreen(
                                    message = state.errorString,
                                    onRetryClick = state.onRetry
                                )
                            }
                            is CheckoutUIState.Overview -> {
                                // The Box layers the loading-text pill over the overview. The
                                // overview stays interactive beneath it, and the pill is centred
                                // horizontally at the top.
                                Box(contentAlignment = Alignment.TopStart) {
                                    CheckoutOverview(viewModel = state.vm)

                                    // The animation is keyed on the string resource id. A null id
                                    // renders nothing, so clearing the text animates the pill
                                    // away, and switching ids animates between the two texts.
                                    AnimatedContent(
                                        targetState = state.loadingText,
                                        content = loadingText@{ textRes ->
                                            if (textRes == null) return@loadingText
                                            val text = stringResource(textRes)

                                            BoxWithConstraints(modifier = Modifier.padding(all = dimensionResource(com.melnolor.R.dimen.default_padding))) {
                                                // Padding is applied before widthIn, so the 60% cap
                                                // limits the text area and not the pill's outer
                                                // width. With maxWidth 300dp the text wraps at
                                                // 180dp, and the pill can reach 212dp once the 16dp
                                                // padding on each side is added.
                                                Text(
                                                    modifier = Modifier
                                                        .align(Alignment.TopCenter)
                                                        .clip(shape = MaterialTheme.shapes.large)
                                                        .background(color = MaterialTheme.colorScheme.secondaryContainer)
                                                        .padding(horizontal = 16.dp, vertical = 4.dp)
                                                        .widthIn(max = maxWidth * 0.6f),
                                                    text = text,
                                                    style = MaterialTheme.typography.labelSmall
                                                )
                                            }
                                        }
                                    )
                                }
                            }
                            else -> error("Unexpected UI state: $state")
                        }
                    }
                }

                is CheckoutUIState.AddressSelection -> CheckoutAddressSelectionScreen(vm = state.vm)
                is CheckoutUIState.PaymentOptionSelection -> CheckoutPaymentSelectionScreen(vm = state.vm)

                is CheckoutUIState.AgeVerification -> AgeVerificationScreen(vm = state.vm)

                is CheckoutUIState.PaymentInCompose -> state.state.Content(vm::onPaymentComposeResult)

                is CheckoutUIState.PaymentInFragment -> {}

                is CheckoutUIState.OrderConfirmed -> CheckoutConfirmationScreen(vm = state.vm)

                else -> {}
            }
        }
    }
}

/**
 * Shows one alert dialog at a time, driven by view-model events and held in local state.
 */
@Composable
private fun CheckoutAlertDialogHandler(vm: CheckoutViewModel) {
    // A null message means no dialog is on screen.
    val (alertDialogMessage, setAlertDialogMessage) = remember { mutableStateOf<String?>(value = null) }

    // Collection restarts only if the event flow instance changes. Other event types on the same
    // flow are ignored here.
    LaunchedEffect(key1 = vm.event) {
        vm.event.filterIsInstance<CheckoutViewModel.Event.AlertDialog>().collectLatest {
            // A newer AlertDialog event replaces the message being shown rather than queueing
            // behind it.
            setAlertDialogMessage(it.message)
        }
    }

    // region Alert dialog
    if (alertDialogMessage != null) {
        // Both exits clear the local message first and then call different view-model callbacks.
        // This lets the view model tell a dismissal by back press or outside tap apart from
        // pressing OK.
        AlertDialog(
            onDismissRequest = {
                setAlertDialogMessage(null)
                vm.onAlertDialogDismissed()
            },
            confirmButton = {
                MelnolorTextButton(
                    onClick = {
                        setAlertDialogMessage(null)
                        vm.onAlertDialogOkClicked()
                    },
                    text = stringResource(id = com.melnolor.R.string.OK)
                )
            },
            text = { Text(text = alertDialogMessage) }
        )
    }
    // endregion
}
