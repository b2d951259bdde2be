/*
 * Draws the checkout overview screen from CheckoutOverviewViewModel, reading each StateFlow
 * through collectAsState so that a new value recomposes the part that shows it. The top composable
 * stacks the header sections, order breakdown, optional savings and reward rows, the checkout
 * button and its HTML terms in one scrolling column. Each header section for address, payment and
 * date of birth is either an inline form backed by a child view model or a summary row that may
 * open its own screen. Smaller composables cover the notice text, the contact details form, a
 * close button and an icon that toggles between two states.
 */
package com.melnolor.checkout.overview

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.cart.CartReward
import com.melnolor.checkout.address.CheckoutContactDetails
import com.melnolor.checkout.address.CheckoutDeliveryDetails
import com.melnolor.checkout.overview.CheckoutOverviewViewModel.AddressEditState
import com.melnolor.checkout.overview.CheckoutOverviewViewModel.AgeVerificationState
import com.melnolor.checkout.overview.CheckoutOverviewViewModel.PaymentEditState
import com.melnolor.checkout.payment.CheckoutPaymentOptions
import com.melnolor.compose.composables.MelnolorButton
import com.melnolor.expresscheckout.model.CheckoutButtonStyle
import com.melnolor.expresscheckout.ui.expresscheckout.guest.CheckoutAgeVerification
import com.melnolor.input.MelnolorForm
import com.norvotec.AddressFormatter
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The column scrolls as a whole, so the header forms, breakdown and button all move together. The
 * savings and reward rows are left out while their state is null.
 */
@Composable
fun CheckoutOverview(
    viewModel: CheckoutOverviewViewModel,
) {
    Surface {
        val breakdown by viewModel.orderBreakdown.collectAsState()
        val orderTotal by viewModel.orderTotal.collectAsState()
        val savingUiState by viewModel.savingsState.collectAsState()
        val savingRewardState by viewModel.rewardState.collectAsState()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            CheckoutOverviewHeader(viewModel)
            RenderOrderBreakdownSection(breakdown, orderTotal)
            savingUiState?.let { CheckoutSavingBreakdown(it.title, it.breakdownHtml) }
            savingRewardState?.let { CartReward(it) }

            HorizontalDivider(
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.surfaceVariant,
            )

            // The style sets the button's contents. Standard supplies an action icon and a text
            // label. CustomBackground supplies an image with its description and no text, because
            // CheckoutButtonLabel draws nothing for any style but Standard. Each safe cast gives
            // null for the other style, so those parts drop out.
            val buttonStyle = viewModel.checkoutButtonStyle.collectAsState().value
            MelnolorButton(
                onClick = viewModel::onCheckoutClick,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                enabled = viewModel.checkoutButtonEnabled.collectAsState().value,
                actionIcon = (buttonStyle as? CheckoutButtonStyle.Standard)?.actionIcon,
            ) {
                CheckoutButtonLabel(buttonStyle)
                (buttonStyle as? CheckoutButtonStyle.CustomBackground)?.let {
                    Image(painter = painterResource(it.image), contentDescription = stringResource(it.description))
                }
            }
            // The terms under the button are HTML.
            Text(
                text = AnnotatedString.fromHtml(viewModel.checkoutButtonTncHtml.collectAsState().value),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * The address, payment and date-of-birth sections: each is an inline form, or the chosen value
 * that opens its own screen when tapped.
 */
@Composable
private fun CheckoutOverviewHeader(viewModel: CheckoutOverviewViewModel) {
    // Wrapping the sections in MelnolorForm with validationEvents ties the inline forms below to
    // the view model's validation events.
    MelnolorForm(events = viewModel.validationEvents) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // In the inline case, the contact and delivery forms share the same address.vm. In the
            // selected case, a null address shows as an empty value instead of a formatted one.
            when (val address = viewModel.deliverAddress.collectAsState().value) {
                is AddressEditState.InlineEdit -> {
                    ContactDetailsSection(address)
                    CheckoutDeliveryDetails(address.vm)
                }
                is AddressEditState.Selected -> SelectedSection(
                    stringResource(R.string.delivery_address),
                    address.address?.let(AddressFormatter::allDeliveryDetails).orEmpty(),
                    address.onClick,
                )
            }
            // Inline selection reads the option list, the current option and the card editing
            // model from payment.vm. Choosing an option goes back through onPaymentOptionSelected.
            when (val payment = viewModel.payment.collectAsState().value) {
                is PaymentEditState.InlineSelect -> CheckoutPaymentOptions(
                    paymentOptionList = payment.vm.availablePaymentOptions.collectAsState().value,
                    option = payment.vm.selectedPaymentOption.collectAsState().value,
                    onPaymentOptionSelected = payment.vm::onPaymentOptionSelected,
                    model = payment.vm.editCardViewModelForSelectedPayment.collectAsState().value,
                )
                is PaymentEditState.Selected -> SelectedSection(
                    stringResource(R.string.payment_methods_info_title),
                    payment.selected.collectAsState().value?.getDescription(LocalContext.current).orEmpty(),
                    payment.onClick,
                )
            }
            // NotApplicable leaves out the date-of-birth section entirely. A selected date is
            // formatted in the device locale's medium date style, and a null date shows as empty.
            when (val age = viewModel.ageVerification.collectAsState().value) {
                AgeVerificationState.NotApplicable -> Unit
                is AgeVerificationState.InlineEdit -> CheckoutAgeVerification(vm = age.vm, modifier = Modifier.fillMaxWidth())
                is AgeVerificationState.Selected -> SelectedSection(
                    stringResource(R.string.date_of_birth),
                    age.dob?.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)).orEmpty(),
                    age.onClick,
                )
            }
        }
    }
}

/** A chosen value under its title; with onClick set, tapping it opens its own screen. */
@Composable
private fun SelectedSection(title: String, value: String, onClick: (() -> Unit)?) {
    // The row becomes clickable only when onClick is non-null; with null it is a static label,
    // since Modifier.let returns the modifier unchanged.
    Column(Modifier.fillMaxWidth().let { if (onClick != null) it.clickable(onClick = onClick) else it }) {
        Text(title, style = MaterialTheme.typography.titleSmall)
        Text(value, style = MaterialTheme.typography.bodyLarge)
    }
}

@Composable
internal fun CheckoutButtonLabel(
    style: CheckoutButtonStyle,
) {
    // Any other style yields no label, leaving the button content to whatever the caller adds
    // after it.
    if (style is CheckoutButtonStyle.Standard) {
        Surface {
            Text(text = stringResource(style.textResId))
        }
    }
}

@Composable
internal fun OverviewNoticeSection(
    notice: OverviewNotice,
) {
    // Only the Message notice draws anything. Every other OverviewNotice produces an empty
    // composition.
    if (notice is OverviewNotice.Message) {
        Surface {
            Text(
                notice.message,
                Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
            )
        }
    }
}

@Composable
internal fun ContactDetailsSection(
    state: AddressEditState,
) {
    // Contact details appear only with the inline form; any other state renders nothing.
    if (state is AddressEditState.InlineEdit) {
        // Uses the same state.vm that CheckoutDeliveryDetails receives in the overview header, so
        // contact and delivery fields edit one view model.
        Surface {
            CheckoutContactDetails(
                state.vm,
                Modifier.padding(horizontal = 16.dp),
                true,
            )
        }
    }
}

@Composable
internal fun ExpandedScreen(
    onClose: () -> Unit,
) {
    // Shows only a close icon. The contentDescription is null, so accessibility services get no
    // label for it.
    Surface {
        IconButton(onClick = onClose) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
            )
        }
    }
}

@Composable
fun Test() {
    // remember keeps the flag across recompositions, and each tap flips it. Its value picks both
    // the icon and its description.
    val showHeader = remember { mutableStateOf(true) }

    IconButton(
        onClick = { showHeader.value = !showHeader.value }
    ) {
        // The tint follows the theme's onSurfaceVariant colour, so the same drawable adapts to
        // light and dark schemes.
        Image(
            painter = painterResource(
                if (showHeader.value) R.drawable.ic_arrow_up else 2131231052
            ),
            contentDescription = if (showHeader.value) stringResource(R.string.hide_details)
            else stringResource(R.string.show_details),
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurfaceVariant),
        )
    }
}
