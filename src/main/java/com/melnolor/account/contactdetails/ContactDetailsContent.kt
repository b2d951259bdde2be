/*
 * Builds composable lambdas for an account action button, a dropdown of selectable suggestion
 * items and a two-button buy box row. Each factory captures its arguments and returns a lambda
 * that the caller invokes inside the matching Compose scope. Click handlers are wrapped in
 * remember, keyed on the captured arguments, so the same handler object survives recomposition
 * until one of those inputs changes. The buy box row reads maxWidth from its
 * BoxWithConstraintsScope, so a 400dp box gets 16dp side padding while exactly 380dp still gets
 * 4dp.
 */
package com.melnolor.account.contactdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.N0_2
import androidx.compose.ui.unit.dp
import com.melnolor.account.acknowledge.AccountActionFunction
import com.melnolor.compose.composables.MelnolorButtonWidthPolicy
import com.melnolor.input.InputSuggestionState
import com.melnolor.products.productdetail.buybox.BuyBoxSingletons
import com.melnolor.products.productdetail.buybox.BuyBoxWinnerProductState
import com.melnolor.views.MelnolorButtonVariant
import com.melnolor.views.MelnolorButtonVariant.MelnolorButtonColorVariant
import com.melnolor.views.PrimaryButtonVariant
import design.KoganButton

/**
 * Secondary-styled action button; whether it is enabled is supplied when the
 * returned content is invoked.
 */
internal fun deleteAccountButtonContent(
    platformHandler: N0_2,
    onAction: (String) -> Unit,
    value: String,
): @Composable (Boolean) -> Unit = { enabled ->
    KoganButton(
        onClick = remember(platformHandler, onAction, value) {
            // Rebuilt only when platformHandler, onAction or value changes; otherwise the
            // remembered instance is handed to the button on every recomposition.
            AccountActionFunction(platformHandler, onAction, value)
        },
        enabled = enabled,
        variant = MelnolorButtonVariant.MaterialSecondary(MelnolorButtonColorVariant.MaterialSecondary),
        content = ContactDetailsSingletons.actionButtonLabel,
    )
}

/**
 * Dropdown menu content with one item per entry of [items].
 */
internal fun <T> dropdownMenuItemsContent(
    items: List<T>,
    itemContent: @Composable (T) -> Unit,
    state: InputSuggestionState,
): @Composable ColumnScope.() -> Unit = {
    for (item in items) {
        // One menu item per list entry, in list order, and an empty list yields an empty menu
        // body; clicking reports that exact item to state.onItemSelected.
        DropdownMenuItem(
            text = { itemContent(item) },
            onClick = { state.onItemSelected(item) },
            modifier = Modifier.padding(horizontal = 4.dp),
        )
    }
}

/**
 * Row of two buy box buttons, each passing [state] to its own click callback.
 */
internal fun buyBoxActionButtons(
    onPrimaryClick: (BuyBoxWinnerProductState) -> Unit,
    state: BuyBoxWinnerProductState,
    onSecondaryClick: (BuyBoxWinnerProductState) -> Unit,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    // Wider layouts get more horizontal padding
    val horizontalPadding = if (maxWidth > 380.dp) 16.dp else 4.dp
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding, vertical = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Shared by both buttons so they keep the same 48dp height while each wraps its own width.
        val buttonModifier = Modifier.height(48.dp)
        // The remembered lambda captures the state value present when it was keyed, and a new
        // state rebuilds it so clicks never report a stale one.
        KoganButton(
            onClick = remember(onPrimaryClick, state) { { onPrimaryClick(state) } },
            modifier = buttonModifier,
            variant = PrimaryButtonVariant(MelnolorButtonColorVariant.BrandPrimary),
            widthPolicy = MelnolorButtonWidthPolicy.Wrap,
            content = BuyBoxSingletons.primaryButtonLabel,
        )
        // With SpaceBetween and two wrapped buttons, this one sits at the right edge and the
        // primary one at the left.
        KoganButton(
            onClick = remember(onSecondaryClick, state) { { onSecondaryClick(state) } },
            modifier = buttonModifier,
            variant = MelnolorButtonVariant.MaterialSecondary(),
            widthPolicy = MelnolorButtonWidthPolicy.Wrap,
            content = BuyBoxSingletons.secondaryButtonLabel,
        )
    }
}
