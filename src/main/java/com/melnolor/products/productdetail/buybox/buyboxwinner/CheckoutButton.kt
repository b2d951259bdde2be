/*
 * Renders one centred checkout button in a full-width row and forwards taps to the required
 * onCheckout handler. The label is the fixed text "Checkout (1 item)" and is not built from any
 * count.
 */
package com.melnolor.products.productdetail.buybox.buyboxwinner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.melnolor.compose.composables.MelnolorButton

@Composable
internal fun CheckoutButton(
    modifier: Modifier = Modifier,
    onCheckout: () -> Unit
) {
    // Centre arrangement only has visible effect when the row is wider than the button, which is
    // why fillMaxWidth is chained after the caller's modifier.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // No widthPolicy is passed, so the button keeps MelnolorButton's default width and the Row
        // centres it.
        MelnolorButton(onClick = onCheckout) {
            Box {
                Text(text = "Checkout (1 item)")
            }
        }
    }
}
