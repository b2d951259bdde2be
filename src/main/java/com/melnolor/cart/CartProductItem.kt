/*
 * Renders one cart line as a horizontal row: a fixed-size image, then a column with the title, an
 * optional subtitle and an action bar. The action bar holds a quantity stepper and the prices, and
 * passes them as children to ActionBarLayout, which measures them with
 * ActionBarLayoutMeasurePolicy. That policy fills rows from left to right while the children fit
 * the width, places the first child at the start and pushes the others to the end edge. All data
 * and callbacks come from CartProductItemState. The preview keeps its own count and feeds it back
 * through copy.
 */
package com.melnolor.cart

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.melnolor.R
import com.melnolor.common.R as UiR
import com.melnolor.compose.composables.AppTheme
import com.melnolor.compose.composables.ImageWithPlaceholder
import com.norvotec.CurrencyFormatter

/**
 * A cart item displays the specific product variant as part of the cart. Displays common details along with the
 * added quantity for the product and prices in the cart.
 *
 * @param state state of the cart item
 */
@Composable
fun CartProductItem(state: CartProductItemState) {
    // Clickable comes before background and padding, so the whole padded row, padding included,
    // reacts to clicks.
    Row(
        modifier = Modifier
            .clickable(onClick = state.onClick)
            .background(MaterialTheme.colorScheme.surface)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The same modifier goes to both the image and its placeholder, so the slot stays 90x60 dp
        // whether or not the image has loaded.
        val imageModifier = Modifier.size(width = 90.dp, height = 60.dp)
        ImageWithPlaceholder(
            imageUrl = state.imageUrl,
            modifier = imageModifier,
            placeholderModifier = imageModifier,
            contentDescription = null
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = state.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodyMedium
            )

            // The subtitle is only composed when it is non-null, so no empty line is left behind.
            state.subTitle?.let {
                Text(
                    text = it,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            ActionBar(state = state)
        }
    }
}

@Composable
private fun ActionBar(state: CartProductItemState) {
    // The children are the stepper Row, the optional was-price and the current price, in that
    // order. The first child is fixed at the start of the first row, and the prices are aligned to
    // the end. Example at density 1, maxWidth 300, widths 120, 60 and 70: 120+8+60 is 188, plus
    // 8+70 is 266, which is at most 300, so all three share one row.
    ActionBarLayout(modifier = Modifier.padding(top = 8.dp)) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A count of 1 or less, including 0, shows the close icon instead of minus. Both icons
            // use canSubtract and call onSubtractClick.
            if (state.count > 1) {
                // if count > 1 then we should show minus icon
                ActionIcon(
                    enabled = state.canSubtract,
                    icon = R.drawable.ic_minus,
                    iconSize = 20.dp,
                    contentDescription = R.string.acc_cart_minus_one,
                    onClick = state.onSubtractClick,
                    tint = MaterialTheme.colorScheme.secondary
                )
            } else {
                // count is 1 so we should show remove icon
                ActionIcon(
                    enabled = state.canSubtract,
                    icon = UiR.drawable.ic_close,
                    iconSize = 13.dp,
                    contentDescription = R.string.acc_cart_remove,
                    onClick = state.onSubtractClick,
                    tint = MaterialTheme.colorScheme.secondary
                )
            }
            Text(text = state.count.toString(), style = MaterialTheme.typography.bodyMedium)
            ActionIcon(
                enabled = state.canAdd,
                icon = R.drawable.ic_add,
                iconSize = 13.dp,
                contentDescription = R.string.acc_cart_add_one,
                onClick = state.onAddClick,
                tint = MaterialTheme.colorScheme.secondary
            )
        }
        // The strike-through old price appears only when wasPrice is non-null, so the policy may
        // lay out just two children.
        state.wasPrice?.let { wasPrice ->
            Text(
                text = CurrencyFormatter.currencyString(wasPrice),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textDecoration = TextDecoration.LineThrough,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        Text(
            text = CurrencyFormatter.currencyString(state.showPrice),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
private fun ActionBarLayout(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // The measure policy is a singleton object, so the same instance is passed on every
    // recomposition.
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = ActionBarLayoutMeasurePolicy
    )
}

@Composable
private fun ActionIcon(
    enabled: Boolean,
    @DrawableRes icon: Int,
    iconSize: Dp,
    @StringRes contentDescription: Int,
    onClick: () -> Unit,
    tint: Color
) {
    // A disabled icon is tinted onSurfaceVariant instead of the given tint. The button's disabled
    // state alone does not recolour the image.
    val actualTint = when (enabled) {
        true -> tint
        false -> MaterialTheme.colorScheme.onSurfaceVariant
    }
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .border(1.dp, MaterialTheme.colorScheme.outline, CircleShape)
            .size(32.dp),
        enabled = enabled
    ) {
        // iconSize only sizes the glyph inside the 32 dp circle: 20 dp for minus, 13 dp for close
        // and add.
        Image(
            painter = painterResource(id = icon),
            contentDescription = stringResource(id = contentDescription),
            modifier = Modifier.size(iconSize),
            colorFilter = ColorFilter.tint(actualTint)
        )
    }
}


@Composable
private fun CartProductItemPreview(
    @PreviewParameter(CartProductItemStateProvider::class) pair: Pair<CartProductItemState, Dp>
) {
    // The count always starts at 0, whatever the provided state holds. The preview therefore opens
    // with the close icon, and it is disabled because canSubtract is count >= 1.
    val (count, setCount) = remember { mutableStateOf(0) }
    AppTheme {
        // pair.second caps the width, so narrow entries can force prices to wrap onto new rows.
        Box(modifier = Modifier.sizeIn(maxWidth = pair.second), contentAlignment = Alignment.TopStart) {
            // The callbacks are remembered with count as a key. They are rebuilt after each
            // change, so they add to or subtract from the current value rather than one captured
            // earlier.
            CartProductItem(
                state = pair.first.copy(
                    count = count,
                    canAdd = true,
                    canSubtract = count >= 1,
                    onAddClick = remember(setCount, count) { { setCount(count + 1) } },
                    onSubtractClick = remember(setCount, count) { { setCount(count - 1) } }
                )
            )
        }
    }
}
