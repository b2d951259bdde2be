/*
 * Renders the checkout payment method picker in Compose and builds the list of options it can
 * show. buildPaymentOptions turns an order's gateways and saved cards into a mixed list of
 * NewCardOption and ExistingCardOption entries. The screen reads its options, current selection
 * and card form from a PaymentSelectionHolder. It calls the holder's selectOption on a tap and
 * emits DefaultPaymentSelection to the holder's events on back. PaymentOptionItem draws each
 * option row, and the selected one gets a card edit form animated in beneath it.
 * PaymentMethodsCard, LabeledButton and SectionHeader are standalone pieces built from the same
 * row and theme.
 */
package com.melnolor.checkout.payment

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.common.utils.ResourceStringProvider
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.expresscheckout.model.AccountCreditPaymentMethod
import com.melnolor.expresscheckout.model.AfterPayPaymentMethod
import com.melnolor.expresscheckout.model.CheckoutPaymentMethodCard
import com.melnolor.expresscheckout.model.GooglePayPaymentMethod
import com.melnolor.expresscheckout.model.KlarnaPaymentMethod
import com.melnolor.expresscheckout.model.LatitudePayPaymentMethod
import com.melnolor.expresscheckout.model.ExpressCheckoutOptions
import com.melnolor.expresscheckout.model.ZeroPaymentMethod
import com.melnolor.expresscheckout.model.ZipPaymentMethod
import com.melnolor.expresscheckout.paypal.PayPalPaymentMethod
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBar
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBarStandardTitleMode
import com.norvotec.model.payment.AdyenPaymentGateway
import com.norvotec.model.payment.AfterPayPaymentGateway
import com.norvotec.model.payment.CitiEppPaymentGateway
import com.norvotec.model.payment.GooglePayPaymentGateway
import com.norvotec.model.payment.KlarnaPaymentGateway
import com.norvotec.model.payment.LatitudePaymentGateway
import com.norvotec.model.payment.PaypalPaymentGateway
import com.norvotec.model.payment.ZeroPaymentGateway
import com.norvotec.model.payment.ZipPaymentGateway
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactormodel.RestCreditCardStored
import payment.PaymentGateway
import timber.log.Timber
import com.melnolor.compose.composables.extendedColors

/**
 * Each number is turned into a drawable resource id with toInt, so callers must pass valid ids. An
 * empty list gives an empty row.
 */
@Composable
fun NumberRow(numberList: List<Number>) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        for (me in numberList) {
            // Icons are decorative, with no content description, and fixed at 20dp square.
            Image(painter = painterResource(id = me.toInt()), contentDescription = null, modifier = Modifier.size(20.dp))
        }
    }
}

/**
 * Draws one option as a single selectable row. When isEnabled is false, the row ignores clicks and
 * its text uses the theme's disabledText colour.
 */
@Composable
fun PaymentOptionItem(option: PaymentConfig, isSelected: Boolean, onSelect: () -> Unit) {
    Row(
        Modifier
            .selectable(isSelected, enabled = option.isEnabled(), onClick = onSelect)
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onClick is null, so the radio button takes no click of its own and the row's selectable
        // modifier handles it. Its enabled state mirrors the row's.
        RadioButton(selected = isSelected, onClick = null, enabled = option.isEnabled())
        // Only the Int entries of option.items become icons, and entries of any other type are
        // dropped.
        NumberRow(option.items.filterIsInstance<Int>())
        Column(horizontalAlignment = Alignment.Start) {
            val context = LocalContext.current
            val primary = if (option.isEnabled()) MaterialTheme.colorScheme.onSurface else extendedColors().disabledText
            Text(
                text = option.buildTitle(ResourceStringProvider(context)),
                color = primary,
                style = MaterialTheme.typography.bodyLarge
            )
            // The subtitle line is drawn only when buildSubtitle returns non-null.
            option.buildSubtitle(ResourceStringProvider(context))?.let {
                Text(
                    text = it,
                    color = primary,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * Options are drawn in the given order. Equality with selectedOption marks the chosen one, so a
 * null selection marks none.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun PaymentOptionList(
    modifier: Modifier = Modifier,
    paymentOptionList: List<PaymentConfig>,
    selectedOption: PaymentConfig?,
    onSelect: (PaymentConfig) -> Unit,
    paymentCardEvents: CreditCardInputs,
) {
    Column(modifier = modifier.then(Modifier.fillMaxWidth())) {
        paymentOptionList.forEach { option ->
            val isSelected = selectedOption == option
            PaymentOptionItem(
                option = option,
                isSelected = isSelected,
                onSelect = {
                    onSelect(option)
                }
            )

            // The target pairs the selection flag with the card form, but contentKey compares only
            // the flag. So the content animates when an option becomes selected or deselected, not
            // when the card form object changes.
            updateTransition(
                targetState = isSelected to paymentCardEvents,
                label = "Credit card edit"
            ).AnimatedContent(
                contentKey = { it.first }
            ) {
                val (isCardSelected, events) = it
                // The card edit form appears beneath whichever option is selected, and unselected
                // options render nothing here.
                if (isCardSelected) {
                    CheckoutCreditCardEdit(events)
                }
            }
        }
    }
}

/**
 * Options and selection are read from the holder as Compose state, so a new value in either
 * recomposes the list. Taps go through holder.selectOption rather than changing any local state.
 */
@Composable
fun CheckoutPaymentSelectionScreen(holder: PaymentSelectionHolder) {
    // System back and the top bar arrow both send DefaultPaymentSelection, leaving without a new
    // selection, so they take the same path.
    BackHandler {
        holder.events.tryEmit(DefaultPaymentSelection.INSTANCE)
    }
    Column {
        // Zero window insets mean the bar adds no system bar padding of its own.
        MelnolorTopAppBar(
            titleMode = MelnolorTopAppBarStandardTitleMode.TextTitle(stringResource(R.string.payment_methods_info_title)),
            navigationIcon = NavigationIcons.Arrow,
            navigationHandler = {
                holder.events.tryEmit(DefaultPaymentSelection.INSTANCE)
            },
            windowInsets = WindowInsets(0, 0, 0, 0)
        )
        // The list takes the remaining space and scrolls vertically as a whole.
        PaymentOptionList(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            paymentOptionList = holder.options.collectAsState().value,
            selectedOption = holder.selectedOption.collectAsState().value,
            onSelect = { option ->
                holder.selectOption(option)
            },
            paymentCardEvents = holder.cardForm
        )
    }
}

/**
 * Shows express checkout methods inside an outlined, rounded card. Each method is wrapped as
 * ExistingCardOption and drawn unselected, so a tap only reports the method to onClick.
 */
@Composable
internal fun PaymentMethodsCard(
    methods: List<ExpressCheckoutOptions>,
    onClick: (ExpressCheckoutOptions) -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        border = BorderStroke(width = 1.dp, color = MaterialTheme.colorScheme.outline)
    ) {
        Column {
            methods.forEach { method ->
                PaymentOptionItem(option = ExistingCardOption(method), isSelected = false, onSelect = { onClick(method) })
            }
        }
    }
}

/**
 * Gives a full-width button at least 48dp tall, showing the icon, an 8dp gap and the label in a
 * row. Colours come from the caller.
 */
@Composable
fun LabeledButton(@DrawableRes iconId: Int, label: String, onClick: () -> Unit, colors: ButtonColors) {
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 48.dp),
        shape = RoundedCornerShape(8.dp),
        colors = colors,
        contentPadding = PaddingValues(horizontal = 8.dp)
    ) {
        Icon(painter = painterResource(id = iconId), contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = label)
    }
}

/**
 * The two dividers share the spare width equally through weight 1f, which keeps the uppercased
 * title centred between them.
 */
@Composable
fun SectionHeader() {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        HorizontalDivider(Modifier.weight(1f))
        Text(
            text = stringResource(R.string.payment_methods).uppercase(),
            style = MaterialTheme.typography.bodyLarge
        )
        HorizontalDivider(Modifier.weight(1f))
    }
}

/**
 * Entries come in this order: NewCardOption first if there are no saved cards, then the
 * gateway-derived methods wrapped as ExistingCardOption, then NewCardOption last if saved cards
 * exist. So NewCardOption appears exactly once. Example: no saved cards and a single GooglePay
 * gateway give NewCardOption, then GooglePay. One saved card with only a GooglePay gateway gives
 * GooglePay, then NewCardOption, because without an Adyen gateway the card is not listed.
 */
fun buildPaymentOptions(
    savedCards: List<RestCreditCardStored>,
    order: RefactorOrder,
): ArrayList<Any> {
    val options = arrayListOf<Any>()

    // Without saved cards the new card option leads the list, otherwise it closes it
    if (savedCards.isEmpty()) {
        options.add(NewCardOption)
    }

    // A zero-payment gateway overrides everything else. When one is present, ZeroPaymentMethod is
    // the only gateway-derived entry and saved cards are not listed. The cast only narrows the
    // type, since the lambda already checked it.
    val zeroCheckoutGateway = order.gateways?.firstOrNull { it is ZeroPaymentGateway } as ZeroPaymentGateway?
    val dynamicOptions = if (zeroCheckoutGateway != null) {
        listOf(ZeroPaymentMethod(zeroCheckoutGateway))
    } else {
        // Shadows the outer list; these methods are wrapped as ExistingCardOption before they
        // join it.
        val options = mutableListOf<ExpressCheckoutOptions>()
        // Only the first Citi and the first Adyen gateway are used. A null gateways list leaves
        // both null, which means no saved cards and no other methods.
        val citiGateway = order.gateways?.firstOrNull { it is CitiEppPaymentGateway } as CitiEppPaymentGateway?
        val adyenGateway = order.gateways?.firstOrNull { it is AdyenPaymentGateway } as AdyenPaymentGateway?

        // Saved cards are only offered through Adyen; Citi points cards use the Citi gateway when present
        adyenGateway?.let { gateway ->
            savedCards.forEach { card ->
                val identifiedGateway = when (card.cardBrand) {
                    "citipoints-kgn" -> citiGateway ?: gateway
                    else -> gateway
                }
                // Saved cards keep their savedCards order and come before every other
                // gateway-derived method.
                options.add(CheckoutPaymentMethodCard(identifiedGateway, card, null))
            }
        }
        // Gateways are taken in the order's own order. The when takes the first matching branch,
        // so a gateway fitting several types maps to the earliest one listed.
        order.gateways?.forEach { item ->
            val option: ExpressCheckoutOptions? = when (item) {
                is GooglePayPaymentGateway -> GooglePayPaymentMethod(item)
                is PaypalPaymentGateway -> PayPalPaymentMethod(item)
                is LatitudePaymentGateway -> LatitudePayPaymentMethod(item)
                is PaymentGateway -> AccountCreditPaymentMethod(item)
                is ZipPaymentGateway -> ZipPaymentMethod(item)
                is AfterPayPaymentGateway -> AfterPayPaymentMethod(item)
                is KlarnaPaymentGateway -> KlarnaPaymentMethod(item)
                else -> {
                    // Zero and Adyen gateways are dealt with above. Only other unmapped gateways
                    // get their slug logged as a warning before being skipped.
                    if (item !is ZeroPaymentGateway && item !is AdyenPaymentGateway) {
                        Timber.w(item.slug)
                    }
                    null
                }
            }
            if (option != null) {
                options.add(option)
            }
        }
        options
    }
    // Mixing ExistingCardOption with NewCardOption is why the result is typed ArrayList<Any>.
    options.addAll(dynamicOptions.map { ExistingCardOption(it) })

    // With saved cards present, the new card option is appended after them and after all other
    // methods.
    if (savedCards.isNotEmpty()) {
        options.add(NewCardOption)
    }
    return options
}
