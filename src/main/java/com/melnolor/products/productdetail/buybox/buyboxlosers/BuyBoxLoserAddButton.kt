/*
 * Draws a wrap-width, primary-outline button whose label and enabled state both follow the single
 * enabled flag, and which calls the given callback on click.
 */
package com.melnolor.products.productdetail.buybox.buyboxlosers

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melnolor.R
import com.melnolor.compose.composables.MelnolorButton
import com.melnolor.compose.composables.MelnolorButtonWidthPolicy
import com.melnolor.views.MelnolorButtonVariant

/**
 * The button keeps no state of its own, so the "added" label appears only after the caller passes
 * enabled as false.
 */
@Composable
fun BuyBoxLoserAddButton(enabled: Boolean, onAddToCart: () -> Unit) {
    // An enabled button offers to add; a disabled one shows the item as already added
    val buttonText = if (enabled) stringResource(R.string.add) else stringResource(R.string.added)
    MelnolorButton(
        onClick = { onAddToCart() },
        widthPolicy = MelnolorButtonWidthPolicy.Wrap,
        enabled = enabled,
        variant = MelnolorButtonVariant.PrimaryOutline,
    ) {
        Text(buttonText)
    }
}
