/*
 * Builds the age-verification and checkout screens, and adds small helpers for checkout results
 * and items. The age-verification screen puts a top bar above a weighted box. In that box, a
 * padded column holds the body and submit button, and a loading indicator is stacked over them;
 * each of the last two animates in and out as its view model flow changes. The checkout screen
 * provides its view model to a composition local, then turns each alert event from that view model
 * into a dialog that stays until dismissed.
 */
package com.melnolor.checkout

import ageverification.AgeVerificationBody
import android.os.Bundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnolor.compose.composables.ComposableWidgets
import com.melnolor.compose.composables.MelnolorAlertDialog
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.list.product.MelnolorTopAppBar
import uitext.StringText
import app.validation.ValidationSuccess

@Composable
private fun AgeVerificationScreen(viewModel: AgeVerificationViewModel) {
    Column(modifier = Modifier.fillMaxSize()) {
        MelnolorTopAppBar(
            StringText(stringResource(2132017220)),
            NavigationIcons.Arrow,
            viewModel::onBackPressed,
            androidx.compose.ui.graphics.t.h,
            androidx.compose.foundation.layout.E_2()
        )

        // Weight 1 gives the box the height left under the top bar, and because it is a Box, later
        // children are drawn over the column.
        Box(modifier = Modifier.weight(1f)) {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AgeVerificationBody(viewModel, Modifier.fillMaxWidth())

                // collectAsState re-reads the flow's latest value on recomposition, so the button
                // fades in or out whenever the flow flips.
                AnimatedVisibility(visible = viewModel.showSubmitButton.collectAsState().value) {
                    AgeVerificationSubmitButton(viewModel)
                }
            }

            // Declared after the content column so the indicator sits on top of the body and
            // button while loading is true.
            val state = viewModel.loading.collectAsState()
            AnimatedVisibility(visible = state.value) {
                ComposableWidgets.LoadingIndicator()
            }
        }
    }
}

@Composable
private fun CheckoutScreen(vm: CheckoutViewModel) {
    // Everything composed inside this block, including the dialog handler, can read vm from the
    // provided local.
    CompositionLocalProvider(androidx.compose.ui.platform.f0_2.o provides vm) {
        CheckoutAlertDialogHandler(vm)
    }
}

/**
 * Keeps at most one alert message in remembered state and shows a dialog while that message is
 * non-null.
 */
@Composable
private fun CheckoutAlertDialogHandler(vm: CheckoutViewModel) {
    // State to manage the visibility and message of the alert dialog
    val (alertMessage, setAlertMessage) = remember { mutableStateOf<String?>(null) }

    // Collect events from the ViewModel within a LaunchedEffect
    LaunchedEffect(vm.alertEvents) {
        // A new event replaces the current message rather than queuing, so two quick events leave
        // only the second one visible.
        vm.alertEvents.collect { event ->
            setAlertMessage(event.toString())
        }
    }

    // Show the dialog only when there is a message to display
    alertMessage?.let { message ->
        MelnolorAlertDialog(
            onDismissRequest = {
                setAlertMessage(null)
            },
            confirmButton = {
                TextButton(onClick = {
                    setAlertMessage(null)
                }) {
                    // Both the OK button and dismissal set the message back to null, which removes
                    // the dialog from composition.
                    Text("OK")
                }
            },
            text = {
                Text(text = message)
            }
        )
    }
}

/**
 * show_order_confirmation is always true. Only existing_order varies (CheckoutFragment.create).
 */
fun newInstance(existingOrder: Boolean) = CheckoutFragment.create(existingOrder)

// Validates every item, without stopping at the first failure.
fun ItemsList.allItemsMatch(): Boolean =
    sequence.fold(true) { allMatch, item ->
        (item.validateWith(item.standardValidator) is ValidationSuccess) && allMatch
    }

/**
 * Rebuilds the result with the new message and keeps its order or error. The constructors take
 * their arguments in different orders: message first for OrderSuccess, order first for
 * CheckoutPriceUpdated. Because this when is an expression, adding a subtype makes it fail to
 * compile until the subtype is handled here.
 */
fun CheckoutUpdated.withMessage(message: String?): CheckoutUpdated = when (this) {
 is OrderSuccess ->  OrderSuccess(message, order)
is CheckoutPriceUpdated ->  CheckoutPriceUpdated(order, message)
is CheckoutFailure ->   CheckoutFailure(this.error, message)
}
