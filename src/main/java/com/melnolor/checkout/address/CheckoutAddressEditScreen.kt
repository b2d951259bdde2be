/*
 * Builds the checkout address editing screen: a scrollable, centered column of contact fields,
 * delivery fields and a done button, all bound to one view model. A transparent full-screen
 * loading indicator is drawn over the form whenever the view model's showLoading flow is true.
 */
package com.melnolor.checkout.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melnolor.R
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.melnolor.compose.composables.MelnolorButton
import com.melnolor.input.MelnolorForm
import com.melnolor.views.MelnolorButtonVariant

@Composable
fun CheckoutAddressEditScreen(vm: CheckoutNewAddressScreenViewModel) {
    MelnolorForm(
        events = vm.formEvents,
    ) {
        // Padding comes after verticalScroll in the modifier chain, so the 16dp inset scrolls
        // along with the fields instead of staying fixed.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The delivery fields follow, so the contact fields' keyboard action moves on to them.
            CheckoutContactDetails(vm, hasMoreTextInput = true)
            CheckoutDeliveryDetails(vm)
            MelnolorButton(
                onClick = vm::onDoneClick,
                variant = MelnolorButtonVariant.Secondary,
            ) {
                Text(text = stringResource(R.string.done))
            }
        }
    }

    // This is emitted after the form, so it is drawn on top of it, and collectAsState recomposes
    // the screen whenever showLoading changes.
    AnimatedVisibility(
        visible = vm.showLoading.collectAsState().value,
    ) {
        // Because it is transparent, the form stays visible beneath the overlay.
        FullScreenLoadingIndicator(
            modifier = Modifier.fillMaxSize(),
            isTransparent = true,
        )
    }
}
