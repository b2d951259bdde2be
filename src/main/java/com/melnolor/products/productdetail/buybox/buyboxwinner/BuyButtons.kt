/*
 * Renders a full-width vertical pair of purchase actions: an outlined "Add To Cart" button above a
 * filled "Buy Now" button. The caller supplies both click handlers, and each defaults to an empty
 * lambda, so an omitted handler leaves its button tappable but inert.
 */
package com.melnolor.products.productdetail.buybox.buyboxwinner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melnolor.compose.composables.MelnolorButton
import com.melnolor.compose.composables.MelnolorButtonWidthPolicy
import com.melnolor.views.MelnolorButtonVariant

@Composable
internal fun BuyButtons(
    modifier: Modifier = Modifier,
    onAddToCart: () -> Unit = {},
    onBuyNow: () -> Unit = {},
) {
    // fillMaxWidth is chained after the caller's modifier, so the column always spans the
    // available width and centres any child narrower than it.
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        MelnolorButton(
            onClick = onAddToCart,
            variant = MelnolorButtonVariant.PrimaryOutline,
            widthPolicy = MelnolorButtonWidthPolicy.Fill
        ) {
            Box {
                Text(text = "Add To Cart")
            }
        }
        // Column puts no spacing between its children, so this 16dp top padding is the only gap
        // between the two buttons.
        MelnolorButton(
            onClick = onBuyNow, modifier = Modifier.padding(top = 16.dp),
            variant = MelnolorButtonVariant.Primary,
            widthPolicy = MelnolorButtonWidthPolicy.Fill,
        ) {
            Box {
                Text(text = "Buy Now")
            }
        }
    }
}
