/*
 * Jetpack Compose UI for choosing a payment option. The screen reads the option list, the current
 * selection and a card-editor model from view-model state and passes them to a stateless list. The
 * list draws one selectable row per option and animates a card editor in below the selected row.
 * Taps travel back up through callbacks to the view model, while the preview keeps the selection
 * in local state instead.
 */
package com.melnolor.checkout.payment

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.common.utils.DefaultResourceResolver
import com.melnolor.compose.PreviewWrapper
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBar
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBarStandardTitleMode
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.compose.composables.ComposableWidgets.RadioButton as MelnolorRadioButton

/**
 * Stateless: each row is marked selected by equality with option, so a null option marks no row.
 * The same model is passed for every row, so only a selected row can show the editor.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
internal fun CheckoutPaymentOptions(
    modifier: Modifier = Modifier,
    paymentOptionList: List<PaymentOption>,
    option: PaymentOption?,
    onPaymentOptionSelected: (PaymentOption) -> Unit,
    model: CheckoutCreditCardEditViewModel?
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        paymentOptionList.forEach { paymentOption ->
            val isOptionSelected = option == paymentOption
            CheckoutPaymentOptionItem(
                option = paymentOption,
                isOptionSelected = isOptionSelected,
                onOptionSelected = { onPaymentOptionSelected(paymentOption) }
            )
            // The transition targets the pair of the selection flag and the model. Because
            // contentKey reduces that pair to one boolean, the animation runs only when the editor
            // appears or disappears. Swapping one non-null model for another while the row stays
            // selected recomposes the content without animating.
            updateTransition(targetState = isOptionSelected to model, label = "Credit card edit").AnimatedContent(
                // The editor is only keyed as visible for the selected option with a model
                contentKey = { (show, card) -> show && card != null },
            ) { (show, card) ->
                if (show && card != null) {
                    CheckoutCreditCardEdit(card)
                }
            }
        }
    }
}

/**
 * The dedicated payment selection screen: a saved method confirms on tap, a new card once its form
 * is saved. Back and the top bar arrow leave without a selection.
 */
@Composable
fun CheckoutPaymentSelectionScreen(vm: CheckoutPaymentSelectionViewModel) {
    BackHandler(onBack = vm::onBackPressed)
    Column {
        // Zero window insets stop the bar from adding inset padding of its own inside this Column.
        MelnolorTopAppBar(
            titleMode = MelnolorTopAppBarStandardTitleMode.TextTitle(stringResource(R.string.payment_methods_info_title)),
            navigationIcon = NavigationIcons.Arrow,
            navigationHandler = vm::onBackPressed,
            windowInsets = WindowInsets(0, 0, 0, 0),
        )
        // weight(1f) gives the list the height left below the bar, and verticalScroll lets a long
        // list scroll within it. Each collectAsState call recomposes this screen whenever its flow
        // emits.
        CheckoutPaymentOptions(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            paymentOptionList = vm.availablePaymentOptions.collectAsState().value,
            option = vm.selectedPaymentOption.collectAsState().value,
            onPaymentOptionSelected = vm::onPaymentOptionSelected,
            model = vm.editCardViewModelForSelectedPayment.collectAsState().value,
        )
    }
}

@Composable
private fun CheckoutPaymentOptionItem(
    option: PaymentOption,
    isOptionSelected: Boolean,
    onOptionSelected: () -> Unit
) {
    // The whole row is the click target through selectable, which also reports the selected state
    // for accessibility. The radio button is given a null onClick, so it only shows the state and
    // does not take the tap itself.
    Row(
        Modifier
            .selectable(
                selected = isOptionSelected,
                onClick = onOptionSelected
            )
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        MelnolorRadioButton(selected = isOptionSelected, onClick = null)

        // Icons are drawable resource ids drawn side by side; an empty list leaves an empty Row.
        CheckoutPaymentOptionIcon(icons = option.getIconResources())

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val context = LocalContext.current
            Text(text = option.getTitle(context), style = MaterialTheme.typography.bodyLarge)
            // The info line is optional; when getInfo returns null, only the title is shown.
            option.getInfo(context)?.let { info ->
                Text(text = info, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

@Composable
private fun CheckoutPaymentOptionIcon(icons: List<Int>) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The images are decorative (null contentDescription) because the title text names the
        // option. Only the height is fixed at 20dp, so the width follows each drawable's aspect
        // ratio.
        icons.forEach { resId ->
            Image(
                painter = painterResource(id = resId),
                contentDescription = null,
                modifier = Modifier.height(20.dp)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun CheckoutPaymentOptionsPreview() {
    // The preview starts with NewCard selected. remember keeps the choice across recompositions,
    // and its setter serves directly as the selection callback.
    val (selectedOption, setSelectedOption) = remember { mutableStateOf(PaymentOption.NewCard as PaymentOption) }
    PreviewWrapper {
        // As on the real screen, an editor model exists only while NewCard is selected, so the
        // editor shows only for that case.
        val model = if (selectedOption is PaymentOption.NewCard) {
            CheckoutCreditCardEditViewModel(
                DefaultResourceResolver(LocalContext.current)
            )
        } else null
        CheckoutPaymentOptions(
            paymentOptionList = listOf(PaymentOption.NewCard),
            option = selectedOption,
            onPaymentOptionSelected = setSelectedOption,
            model = model,
        )
    }
}
