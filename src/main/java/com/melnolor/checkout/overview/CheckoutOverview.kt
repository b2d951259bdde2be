/*
 * Renders the input part of the checkout overview screen from a CheckoutOverviewViewModel.
 * RenderInputSection wraps RenderHeaderSections in an InputForm. RenderHeaderSections collects
 * each of the view model's state flows and passes the current value to a section composable, which
 * branches on the state's type. Most sections end in ActionButtonTextRow, a shared row that shows
 * an icon, an optional title, an optional badge image, and either a value or a placeholder string.
 * The credit card inputs of a pending payment stage also decide whether the delivery instructions
 * are enabled.
 */
package com.melnolor.checkout.overview

import addresses.formatAddressMultiLine
import addresses.formatAddressSingleLine
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.melnolor.cart.CartReward
import com.melnolor.cart.CartRewardState
import com.melnolor.checkout.payment.CreditCardInputs
import com.melnolor.checkout.payment.PaymentSelectionDivider
import com.melnolor.checkout.payment.PaymentSelectionScreen
import com.melnolor.common.utils.ResourceStringProvider
import com.melnolor.expresscheckout.model.BackgroundStyle
import com.melnolor.input.InputForm
import com.melnolor.richtext.HtmlRichText
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import com.melnolor.compose.composables.appColors

/**
 * Picks the date-of-birth UI from the state's type. PaymentStateIdle renders nothing.
 * CheckoutStateAdapter shows a divider and a headed picker. SelectedDateOfBirth shows a tappable
 * summary row.
 */
@Composable
private fun RenderDeliveryInfo(
    deliveryState: CheckoutStateSource
) {
    when (deliveryState) {
        PaymentStateIdle -> {}
        is CheckoutStateAdapter -> {
            HorizontalDivider(
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.surfaceVariant
            )
            SectionHeader(stringResource(2132017220)) {
                DateOfBirthPicker(deliveryState)
            }
        }

        is SelectedDateOfBirth -> {
            // When dob is null, dobText is null and orEmpty turns it into a blank text2, so
            // ActionButtonTextRow shows the badgeText string instead. A set date is formatted in
            // the short localized style for the device's default locale.
            val dobText = deliveryState.dob?.format(
                DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)
                    .withLocale(Locale.getDefault())
            )

            // Uses the same string resource as the picker header above, so the title stays the
            // same in both states.
            val dobTitle = stringResource(2132017220)
            val dobIcon = 2131231056

            ActionButtonTextRow(
                iconRes = dobIcon,
                text1 = dobTitle,
                badge = null,
                text2 = dobText.orEmpty(),
                badgeText = 2132017329,
                onClick = deliveryState.onClick
            )
        }
    }
}

/**
 * Shows a full-width button with optional rich text below it. AnimatedContent is keyed on
 * buttonStyle, so any change of style cross-fades the old button into the new one. The content
 * lambda ignores the target state. A null onClick gives a button that does nothing when tapped,
 * and its enabled look still follows `enabled`.
 */
@Composable
fun ActionButton(
    onClick: (() -> Unit)?,
    buttonStyle: BackgroundStyle,
    enabled: Boolean,
    text: String?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            AnimatedContent(
                targetState = buttonStyle,
                transitionSpec = { fadeIn() togetherWith fadeOut() }
            ) { _ ->
                Button(
                    onClick = { onClick?.invoke() },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enabled
                ) {}
            }
        }
        // Null or blank text adds no child, so spacedBy inserts no 8dp gap under the button.
        if (!text.isNullOrBlank()) {
            HtmlRichText(
                text,
                Modifier.padding(horizontal = 8.dp),
                MaterialTheme.typography.bodySmall,
                MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}


/**
 * Passes the view model's errorProvider to InputForm as its input component provider, and all
 * header sections compose inside that form.
 */
@Composable
fun RenderInputSection(vm: CheckoutOverviewViewModel) {
    InputForm(inputComponentProvider = vm.errorProvider) {
        RenderHeaderSections(vm)
    }
}

/**
 * One label/amount line of the breakdown. It uses 4dp vertical padding where TotalRow uses 8dp.
 */
@Composable
private fun BreakdownRow(
    label: String,
    totalAmount: String
) {
    SectionContainer(modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
        Text(text = label)
        Text(text = totalAmount)
    }
}

/**
 * Children are measured with their minimum size cleared, so a Text can be narrower than the row.
 * The layout always takes the full maxWidth, and its height is that of the tallest child, or 0
 * with no children.
 */
@Composable
private fun SectionContainer(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    // Places the first child at the start and the last child at the end of the row.
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        val height = placeables.maxOfOrNull { it.height } ?: 0
        layout(constraints.maxWidth, height) {
            placeables.firstOrNull()?.placeRelative(0, 0)
            // Because of drop(1), a single child is placed only once, at the start. With three or
            // more children, the middle ones are measured but not placed. Example: with maxWidth
            // 300 and an amount 60 wide, the amount goes at x = 240. placeRelative mirrors both
            // positions in right-to-left layouts.
            placeables.drop(1).lastOrNull()?.let { it.placeRelative(constraints.maxWidth - it.width, 0) }
        }
    }
}

/**
 * The closing total line, laid out like BreakdownRow but with more vertical padding.
 */
@Composable
private fun TotalRow(label: String, amount: String) {
    SectionContainer(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(text = label)
        Text(text = amount)
    }
}

/**
 * A bordered card whose HTML breakdown lines are hidden until the arrow is tapped. isExpanded
 * starts false and is remembered, so it resets whenever this composable leaves the composition.
 * animateContentSize animates the height change when the list appears or disappears.
 */
@Composable
fun ExpandableBreakdown(
    breakdownHtml: List<String>
) {
    var isExpanded by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .border(1.dp, MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(8.dp))
            .animateContentSize()
    ) {
        Row(
            modifier = Modifier.padding(start = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = 2131231097),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
            Text(
                text = "All",
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
            // Flips the flag. The icon below then shows an up arrow when expanded and a down arrow
            // when collapsed.
            IconButton(onClick = { isExpanded = !isExpanded }) {
                Icon(
                    imageVector = if (isExpanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                    contentDescription = null
                )
            }
        }
        // The list is composed only while expanded, so collapsed cards do no rich-text work.
        if (isExpanded) {
            BreakdownHtmlList(breakdownHtml = breakdownHtml)
        }
    }
}

/**
 * Each HTML string becomes one HtmlRichText. The 40dp start padding lines the text up after the
 * header icon: 16dp row padding + 16dp icon + 8dp spacing = 40dp. The 8dp spacer is added even
 * when the list is empty.
 */
@Composable
private fun BreakdownHtmlList(
    breakdownHtml: List<String>
) {
    val modifier = Modifier.padding(
        start = 40.dp,
        top = 4.dp,
        end = 12.dp,
        bottom = 4.dp
    )
    breakdownHtml.forEach { html ->
        HtmlRichText(html, modifier, MaterialTheme.typography.bodySmall)
    }
    Spacer(modifier = Modifier.height(8.dp))
}

/**
 * With AddressUiState and an address, the badge string is the title, the row is highlighted and
 * the address appears on one line. With no address, the title and tint are null and text2 is
 * empty, so the placeholder resource in `type` is shown. GuestState shows a fixed string. Its
 * enabled = false hides the trailing indicator, but the row stays clickable because onClick is
 * still passed.
 */
@Composable
private fun AddressSection(addressState: AddressUiStateBase) {
    when (addressState) {
        is AddressUiState -> {
            val address = addressState.address

            val badge = address?.let {
                stringResource(2132017358)
            }
            val iconTint = address?.let {
                appColors().highlight
            }
            val subtextId = address
                ?.let { formatAddressSingleLine(it) } ?: ""
            val type = 2132017357

            ActionButtonTextRow(
                iconRes = 2131231144,
                iconTint = iconTint,
                text1 = badge,
                badge = null,
                text2 = subtextId,
                badgeText = type,
                onClick = addressState.onClick,
                tint = iconTint
            )
        }

        is GuestState -> {
            ActionButtonTextRow(
                iconRes = 2131231115,
                iconTint = appColors().highlight,
                text1 = null,
                badge = null,
                text2 = stringResource(2132017354),
                badgeText = null,
                onClick = addressState.onClick,
                enabled = false
            )
        }
    }
}

/**
 * AuthenticatedState renders two headed sections, and `enabled` reaches only the instructions.
 * DeliveryAddressState renders a single summary row.
 */
@Composable
private fun DeliveryOptionSection(
    deliveryOption: DeliveryOptionState,
    enabled: Boolean
) {
    when (deliveryOption) {
        is AuthenticatedState -> {
            SectionHeader(stringResource(2132017384)) {
                DeliveryMethodOptions(deliveryOption)
            }
            SectionHeader(stringResource(2132017427)) {
                DeliveryInstructions(deliveryOption, enabled)
            }
        }

        is DeliveryAddressState -> {
            // Only non-default options get the extra label as their title.
            val type = if (deliveryOption.isDefault) null else stringResource(2132017334)

            val isSelected = deliveryOption.isSelected
            val address = deliveryOption.address

            // Placeholder choice: a default option that is selected uses one resource; otherwise,
            // a missing address uses another; otherwise there is none. The placeholder shows only
            // when text2 is blank. So a selected default with an address still shows the address,
            // and a non-default option with no address shows the second resource.
            val text = if (deliveryOption.isDefault && isSelected) {
                2132017356
            } else if (address == null) {
                2132017328
            } else {
                null
            }

            // Highlight only applies when there is an address and it is selected. The same colour
            // tints both the leading icon and the trailing indicator.
            val iconTint = if (address != null && isSelected) appColors().highlight else null

            val resolvedDeliveryAddress = address?.let {
                formatAddressMultiLine(
                    address = it
                )
            }

            ActionButtonTextRow(
                iconRes = 2131231082,
                iconTint = iconTint,
                text1 = type,
                badge = null,
                text2 = resolvedDeliveryAddress.orEmpty(),
                badgeText = text,
                onClick = deliveryOption.onClick,
                tint = iconTint
            )
        }
    }
}

/**
 * onClick is null, so the row itself is not clickable and has no trailing indicator. Only the edit
 * button calls onAction.
 */
@Composable
private fun InfoSectionRow(
    section: InfoSection,
    onAction: () -> Unit
) {
    ActionButtonTextRow(
        iconRes = 2131231034,
        text1 = section.title,
        badge = null,
        text2 = section.description,
        badgeText = null,
        content = {
            IconButton(onClick = onAction) {
                Icon(imageVector = Icons.Default.Edit, contentDescription = null)
            }
        },
        onClick = null
    )
}

/**
 * Renders nothing when both inputs are null. Otherwise each non-null part appears in order in a
 * padded column with 16dp gaps.
 */
@Composable
fun CartSummarySection(
    state: CheckoutSavingUiState?,
    rewardState: CartRewardState?
) {
    if (state != null || rewardState != null) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            state?.run {
                ExpandableBreakdown(
                    breakdownHtml = breakdownHtml
                )
            }
            rewardState?.run {
                CartReward(this, true)
            }
        }
    }
}

/**
 * PendingStage shows a divider and a headed payment form. DispatchedStage collects its own state
 * flow and summarises the chosen method in a row.
 */
@Composable
private fun PaymentSection(
    paymentStage: CurrentStage,
    creditCardInputs: CreditCardInputs?
) {
    when (paymentStage) {
        is PendingStage -> {
            HorizontalDivider(
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.surfaceVariant
            )
            SectionHeader(stringResource(2132017858)) {
                PaymentForm(paymentStage, creditCardInputs)
            }
        }

        is DispatchedStage -> {
            val paymentMethodItem = paymentStage.state.collectAsState().value
            val context = LocalContext.current

            // A null payment item gives no tint, an empty subtitle (so resource 2132017942 shows
            // as the placeholder) and a null badge.
            val iconTint = paymentMethodItem?.let {
                appColors().highlight
            }

            val title = stringResource(2132017344)

            // The item builds its own title from a ResourceStringProvider created from the current
            // context.
            val subtitleText: String = paymentMethodItem
                ?.buildTitle(
                    ResourceStringProvider(context)
                ) ?: ""

            // getOptions() is passed on as the badge image resource id.
            val list = paymentMethodItem?.getOptions()
            val action = paymentStage.onClick
            val iconRes = 2131231078

            ActionButtonTextRow(
                iconRes = iconRes,
                iconTint = iconTint,
                text1 = title,
                badge = list,
                text2 = subtitleText,
                badgeText = 2132017942,
                onClick = action,
                tint = iconTint
            )
        }
    }
}

/**
 * Sections appear in this order: express payment options (only when available), delivery options,
 * address (only when non-null), date of birth, info sections, payment, then a thick 8dp divider.
 * Each collectAsState subscribes this composable, so it recomposes when any of those flows emits.
 */
@Composable
private fun RenderHeaderSections(state: CheckoutOverviewViewModel) {
    val vMValue = state.paymentMethodState.collectAsState().value
    if (vMValue is ExpressPaymentAvailable) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp)
        ) {
            PaymentSelectionScreen(
                vMValue.paymentOptions,
                state::onExpressPaymentSelected
            )
            PaymentSelectionDivider()
        }
    }
    val paymentStage = state.paymentStage
    // Any stage other than PendingStage makes the cast yield null. Then the card-input flow is not
    // collected, paymentValue stays null, and the delivery instructions are shown disabled.
    val checkoutAdapter = paymentStage.collectAsState().value as? PendingStage
    val paymentValue = checkoutAdapter
        ?.paymentViewModel
        ?.creditCardInputs
        ?.collectAsState()
        ?.value

    // The enabled flag is just "credit card inputs are present".
    DeliveryOptionSection(state.deliveryOptionState.collectAsState().value, paymentValue != null)

    val addressValue = state.addressState.collectAsState().value
    if (addressValue != null) {
        AddressSection(addressValue)
    }

    RenderDeliveryInfo(state.dateOfBirthState.collectAsState().value)

    // Each section gets a row whose callback captures that section, so the view model receives the
    // section that was tapped.
    state.infoSections.collectAsState().value.forEach { section ->
        InfoSectionRow(section) { state.onInfoSectionAction(section) }
    }

    // Reads the same paymentStage flow as above, so the section and the enabled flag see the same
    // stage.
    PaymentSection(paymentStage.collectAsState().value, paymentValue)

    HorizontalDivider(
        modifier = Modifier.padding(vertical = 16.dp),
        thickness = 8.dp,
        color = MaterialTheme.colorScheme.surfaceVariant
    )
}

/**
 * Emits one row per item in list order, then the total row when total is non-null. It adds no
 * container, so the caller's layout arranges the rows.
 */
@Composable
fun BreakdownSummary(
    breakdown: List<BreakdownItem>,
    total: BreakdownItem?
) {
    breakdown.forEach { item ->
        BreakdownRow(item.label, item.amount)
    }
    if (total != null) {
        TotalRow(total.label, total.amount)
    }
}

/**
 * Only the title gets 16dp horizontal padding. The content is not inset, so each section sets its
 * own horizontal padding.
 */
@Composable
private fun SectionHeader(
    title: String,
    composableLambda: @Composable () -> Unit
) {
    Column(
        modifier = Modifier.padding(vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = MaterialTheme.typography.titleLarge
        )
        composableLambda()
    }
}

/**
 * Shared summary row. The placeholder resource badgeText appears only when text2 is blank.
 * iconTint colours the leading icon and tint colours the trailing indicator, and both default to
 * onSurface. `enabled` only controls the trailing indicator, not clickability.
 */
@Composable
private fun ActionButtonTextRow(
    iconRes: Int,
    iconTint: Color? = null,
    text1: String?,
    badge: Int?,
    text2: String,
    badgeText: Int?,
    content: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)?,
    enabled: Boolean = true,
    tint: Color? = null
) {
    Row(
        modifier = Modifier
            .let {
                // clickable is applied before padding, so the padded area is also tappable. With a
                // null onClick the modifier is left unchanged.
                onClick?.run { it.clickable(onClick = this) } ?: it
            }
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.width(48.dp),
            contentScale = ContentScale.Inside,
            colorFilter = ColorFilter.tint(iconTint ?: MaterialTheme.colorScheme.onSurface)
        )

        Column(modifier = Modifier.weight(1f)) {
            text1?.let {
                Text(
                    text = it,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The badge image, when given, sits before the value text on the same line.
                badge?.let {
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(vertical = 4.dp)
                            .height(21.dp)
                    )
                }

                // Falls back to the placeholder string when there is no value to show.
                if (text2.isBlank()) {
                    // A null badgeText renders as an empty Text, not as nothing.
                    Text(
                        text = badgeText?.let { stringResource(it) }.orEmpty(),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyLarge
                    )
                } else {
                    Text(text = text2, style = MaterialTheme.typography.bodyLarge)
                }
            }
        }

        // Extra trailing content, such as InfoSectionRow's edit button, sits between the text
        // column and the indicator.
        content?.invoke()

        // Trailing indicator, only for clickable rows that are enabled.
        if (onClick != null && enabled) {
            Image(
                painter = painterResource(id = 2131231054),
                contentDescription = null,
                colorFilter = ColorFilter.tint(tint ?: MaterialTheme.colorScheme.onSurface)
            )
        }
    }

}
