/*
 * Renders a cart checkout bar from a CartCheckoutState. It places a price label and value stacked
 * on the left, and a wrap-width checkout button on the right that calls the state's click handler.
 * When the state carries terms HTML, a rich-text line is added beneath them. The composable holds
 * no state of its own; every value comes from the passed state, which preview tooling can fill
 * with sample states.
 */
package com.melnolor.cart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.melnolor.compose.composables.MelnolorButton
import com.melnolor.compose.composables.MelnolorButtonWidthPolicy
import com.melnolor.richtext.MelnolorRichText

/**
 * The whole bar is a single Column, so the price row and the optional terms line stack with 8.dp
 * between them inside 16.dp by 8.dp padding on the surface colour.
 */
@Composable
fun CartCheckout(
    @PreviewParameter(CartCheckoutPreviewProvider::class) state: CartCheckoutState
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .background(MaterialTheme.colorScheme.surface)
        .padding(horizontal = 16.dp, vertical = 8.dp),
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = Alignment.Start
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The column keeps its own width, so the price never breaks. weight(1f, fill = false) lets
        // the button keep its wrapped size where it fits, and take only the width the price leaves
        // where it does not; SpaceBetween puts it at the end.
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(state.priceLabel, style = MaterialTheme.typography.bodySmall)
            Text(state.priceValue, style = MaterialTheme.typography.titleMedium)
        }

        // The start padding sits inside the weighted modifier, so the 16.dp gap from the price
        // stays even when the button is squeezed to the leftover width.
        MelnolorButton(
            onClick = state.onCheckoutClick,
            modifier = Modifier.weight(1f, fill = false).padding(start = 16.dp),
            widthPolicy = MelnolorButtonWidthPolicy.Wrap
        ) { Text("Checkout Now") }
    }

    // A null tncLineHTML emits nothing, and spacedBy only spaces emitted children, so no trailing
    // 8.dp gap is left below the price row.
    state.tncLineHTML?.let {
        MelnolorRichText(
            html = it,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
