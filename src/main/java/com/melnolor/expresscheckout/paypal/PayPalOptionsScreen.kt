/*
 * Renders a PayPal payment choice screen with a radio list of options, an optional
 * remember-details checkbox, a tappable PayPal button image and an HTML disclaimer.
 * PayPalOptionsScreen holds the selected index and the checkbox value in remembered state.
 * PayPalRadioGroup reports taps back as list indices. Tapping the image sends the selected option
 * and the checkbox value through onCheckoutClicked, which converts them with toPaymentOption and
 * passes the result to onOptionSelected. The two previews differ only in hasSubscriptions.
 */
package com.melnolor.expresscheckout.paypal

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melnolor.R
import com.melnolor.compose.composables.AppTheme
import com.melnolor.compose.composables.HtmlText
import com.melnolor.compose.composables.Keyline
import com.melnolor.compose.composables.ComposableWidgets.RadioButton as MelnolorRadioButton
import com.melnolor.compose.composables.topappbar.MelnolorCheckbox

@Composable
fun PayPalOptionsScreen(
    disclaimerText: String?,
    hasSubscriptions: Boolean,
    billingAgreementEmail: String?,
    payLaterAvailable: Boolean,
    onOptionSelected: (PayPalPaymentOption) -> Unit,
) {
    // Starts at 0, so the first option is preselected; the options list must therefore hold at
    // least one entry, or the lookup below throws an IndexOutOfBoundsException.
    var optionIndexChecked by remember { mutableStateOf(value = 0) }
    // Defaults to checked. The value survives while the checkbox is hidden and is still passed on
    // checkout in that case.
    var saveDetailsIsChecked by remember { mutableStateOf(value = true) }
    // Rebuilt only when the email or the pay-later flag changes; other recompositions reuse the
    // same list.
    val options = remember(billingAgreementEmail, payLaterAvailable) {
        PayPalRadioButtonOption.options(
            billingAgreementEmail = billingAgreementEmail,
            payLaterAvailable = payLaterAvailable,
        )
    }
    // Read on every recomposition from the current index. It drives checkbox visibility, the
    // button image and the checkout payload.
    val option = options[optionIndexChecked]

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.surface),
    ) {
        Text(
            text = stringResource(id = R.string.paypal_select_option),
            modifier = Modifier.padding(16.dp),
        )
        PayPalRadioGroup(
            options = options,
            selectedOptionIndex = optionIndexChecked,
            onOptionSelected = { optionIndexChecked = it },
        )
        // The weighted spacer takes all leftover height in the column, pushing the checkbox,
        // button and disclaimer to the bottom of the screen.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .weight(weight = 1f),
        )
        // Both conditions must hold. With hasSubscriptions = true, as in the second preview, the
        // checkbox never appears whatever option is selected.
        if (option.canRemember && !hasSubscriptions) {
            RememberDetailsCheckbox(
                checked = saveDetailsIsChecked,
                onCheckedChange = { saveDetailsIsChecked = it },
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                ),
            )
        }
        // The painter follows the selected option. Because clip comes before clickable, the tap
        // ripple stays inside the 6dp rounded corners.
        Image(
            painter = painterResource(id = option.buttonResId),
            contentDescription = stringResource(id = R.string.paypal_pay_with_paypal),
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally)
                .padding(16.dp)
                .clip(
                    shape = RoundedCornerShape(size = 6.dp),
                )
                .clickable(
                    onClick = { onCheckoutClicked(option, onOptionSelected, saveDetailsIsChecked) },
                ),
        )
        // A null disclaimer becomes an empty string, so HtmlText is still composed along with its
        // padding.
        HtmlText(
            html = disclaimerText.orEmpty(),
            styleResId = com.melnolor.common.R.style.Text_MelnolorMaterial_LabelMedium,
            modifier = Modifier.padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 16.dp,
            ),
        )
    }
}


/**
 * Passes the raw checkbox state even when the checkbox was not shown for this option.
 */
private fun onCheckoutClicked(
    option: PayPalRadioButtonOption,
    onOptionSelected: (PayPalPaymentOption) -> Unit,
    rememberDetailsIsChecked: Boolean,
) = onOptionSelected(option.toPaymentOption(rememberDetailsIsChecked))

@Composable
private fun PayPalRadioGroup(
    options: List<PayPalRadioButtonOption>,
    selectedOptionIndex: Int,
    onOptionSelected: (Int) -> Unit,
) {
    // The position in the list is both the selection test and the value reported back, so the
    // caller's state is purely an index into options.
    options.forEachIndexed { index, option ->
        PayPalRadioRow(
            title = option.title,
            subtitle = option.subtitle,
            selected = index == selectedOptionIndex,
            onClick = { onOptionSelected(index) },
        )
    }
}

@Composable
private fun PayPalRadioRow(
    title: String,
    subtitle: String?,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The whole row, including its keyline, is the tap target.
    Column(
        modifier = Modifier
            .clickable(onClick = onClick)
            .fillMaxWidth(),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            // A null onClick makes the radio button display-only, so every tap is handled by the
            // row's clickable.
            MelnolorRadioButton(selected = selected, onClick = null)
            Column {
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleMedium,
                )
                // When subtitle is null the second line is left out and the row shows only the
                // title.
                subtitle?.let {
                    Text(
                        text = subtitle,
                        style = MaterialTheme.typography.titleSmall,
                    )
                }
            }
        }
        // Drawn below every row, including the last, as a separator.
        Keyline()
    }
}

@Composable
private fun RememberDetailsCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier,
    ) {
        // Stateless: the checked value only changes when the caller updates it from
        // onCheckedChange.
        MelnolorCheckbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
        )
        Text(
            text = stringResource(id = R.string.paypal_remember_details),
            modifier = Modifier.padding(
                start = 16.dp,
            ),
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.onSurface,
        )
    }
}

@Preview
@Composable
private fun PayPalOptionsScreenPreviewWithoutSubscriptions() {
    AppTheme {
        PayPalOptionsScreen(
            disclaimerText = "privacy statement",
            hasSubscriptions = false,
            billingAgreementEmail = null,
            payLaterAvailable = false,
            onOptionSelected = {},
        )
    }
}

@Preview
@Composable
private fun PayPalOptionsScreenPreviewWithSubscriptions() {
    AppTheme {
        PayPalOptionsScreen(
            disclaimerText = "privacy statement",
            hasSubscriptions = true,
            billingAgreementEmail = null,
            payLaterAvailable = false,
            onOptionSelected = {},
        )
    }
}
