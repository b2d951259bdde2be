/*
 * Renders a delivery-address form whose fields all read and write through the edit view model:
 * street line with suggestions, second line, postcode and suburb with suggestions, and a business
 * toggle that reveals a business name field. The business flag is collected from the view model as
 * Compose state, so one change both shows the name field and switches the keyboard actions. A
 * remembered mock view model feeds the preview.
 */
package com.melnolor.checkout.address

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.compose.PreviewWrapper
import com.melnolor.compose.composables.topappbar.MelnolorCheckbox
import com.melnolor.compose.previews.MelnolorPreview
import com.melnolor.deliveryaddress.DeliveryAddressEditViewModel
import com.melnolor.input.InputSuggestions
import com.melnolor.input.MelnolorTextInputField

/**
 * Set hasMoreTextInput when the caller places more text inputs below this form; it decides whether
 * the last visible field offers Next or Default on the keyboard.
 */
@Composable
fun CheckoutDeliveryDetails(
    vm: DeliveryAddressEditViewModel,
    modifier: Modifier = Modifier,
    hasMoreTextInput: Boolean = false
) {
    // Shared base modifier for every field; adding focusRequester later builds a new chain and
    // leaves this one unchanged.
    val fillMaxWidthModifier = Modifier.fillMaxWidth()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Address Line 1
        InputSuggestions(
            vm.addressLineSuggestions,
            renderItem = { Text(it.text, style = MaterialTheme.typography.bodyMedium) }
        ) {
            MelnolorTextInputField(
                vm.addressLine1,
                fillMaxWidthModifier,
                stringResource(R.string.street_address),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
            )
        }

        // Address Line 2
        MelnolorTextInputField(
            vm.addressLine2,
            fillMaxWidthModifier,
            stringResource(R.string.delivery_address_second),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
        )

        // Suburb and postcode
        val isBusinessAddress by vm.isBusinessAddress.collectAsState()
        // The postcode field is the last input unless a business name or caller input follows.
        InputSuggestions(
            vm.suburbSuggestions,
            renderItem = { Text(it.displayText, style = MaterialTheme.typography.bodyMedium) }
        ) {
            MelnolorTextInputField(
                vm.postcode,
                fillMaxWidthModifier,
                stringResource(R.string.postcode_suburb),
                keyboardOptions = KeyboardOptions(
                    imeAction = if (hasMoreTextInput || isBusinessAddress) {
                        ImeAction.Next
                    } else {
                        ImeAction.Default
                    }
                )
            )
        }

        // Business?
        Row(
            modifier = Modifier
                .toggleable(isBusinessAddress, onValueChange = vm::onIsBusinessAddressChange)
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The checkbox takes no change callback, so clicks are handled only by the row's
            // toggleable and the whole row acts as one tap target.
            MelnolorCheckbox(isBusinessAddress, null)
            Text(stringResource(R.string.is_business_address), style = MaterialTheme.typography.bodyMedium)
        }

        // Business name
        AnimatedVisibility(visible = isBusinessAddress) {
            // Remembered inside the animated content, so a new requester is made each time the
            // field enters the composition.
            val businessNameFocus = remember { FocusRequester() }
            MelnolorTextInputField(
                vm.businessName,
                fillMaxWidthModifier.focusRequester(businessNameFocus),
                stringResource(R.string.business_name),
                keyboardOptions = KeyboardOptions(
                    imeAction = if (hasMoreTextInput) {
                        ImeAction.Next
                    } else {
                        ImeAction.Default
                    }
                )
            )
            // Keyed on Unit, so it runs once per entry into the composition: ticking the box moves
            // focus to the business name.
            LaunchedEffect(Unit) { businessNameFocus.requestFocus() }
        }
    }
}

/**
 * The remember call has no keys, so the mock keeps the context and scope from its first
 * composition.
 */
@Composable
@Suppress("RememberInComposition")
fun rememberMockDeliveryAddressEditViewModel(): DeliveryAddressEditViewModel {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // Created once and reused on recomposition, keeping the mock's field state across redraws.
    return remember { MockDeliveryAddressEditViewModel(context, coroutineScope) }
}

@MelnolorPreview
@Composable
private fun CheckoutDeliveryDetailPreview() {
    PreviewWrapper {
        val context = LocalContext.current
        // Uses the default modifier and hasMoreTextInput false, so the preview shows the postcode
        // action as Default until the box is ticked.
        CheckoutDeliveryDetails(rememberMockDeliveryAddressEditViewModel())
    }
}
