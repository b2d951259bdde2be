/*
 * Renders a checkout price breakdown: one row per breakdown item in list order, then an optional
 * total row with larger padding and type. Every row goes through CheckoutPriceLayout, which takes
 * exactly two children, title first and price second. CheckoutPriceLayoutMeasurePolicy measures
 * the price first and keeps it against the right edge, so a long title is narrowed and never
 * covers the price.
 */
package com.melnolor.checkout.overview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melnolor.compose.PreviewWrapper
import com.melnolor.compose.themes.bodyMediumBold

/**
 * Renders an order breakdown like Base Amount, etc. Each row is a CheckoutPriceItem
 * and the total is a CheckoutPriceTotal.
 */
@Composable
fun ColumnScope.RenderOrderBreakdownSection(
    breakdown: List<CheckoutOrderBreakdownItem>,
    total: CheckoutOrderBreakdownItem?,
) {
    // An empty list emits no rows.
    breakdown.forEach {
        CheckoutPriceItem(
            title = it.title,
            price = it.price,
        )
    }
    // A null total emits nothing, so the section can end on the last item.
    total?.let {
        CheckoutPriceTotal(
            title = it.title,
            total = it.price,
        )
    }
}

/**
 * CheckoutPriceItem presents a row of the RenderOrderBreakdownSection
 */
@Composable
private fun CheckoutPriceItem(
    title: String,
    price: String,
) {
    // Keep exactly two children in this order: the measure policy checks the count and treats the
    // last child as the price.
    CheckoutPriceLayout(modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
        Text(
            text = title,
            style = MaterialTheme.typography.bodyMedium,
        )
        Text(
            text = price,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.bodyMediumBold,
        )
    }
}

@Composable
private fun CheckoutPriceTotal(
    title: String,
    total: String,
) {
    // Same two-child order as CheckoutPriceItem; only the padding and text styles differ.
    CheckoutPriceLayout(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(
            text = title,
            style = MaterialTheme.typography.bodyLarge,
        )
        Text(
            text = total,
            modifier = Modifier,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}

/**
 * A composable for laying out a price item (a single price item or a price total).
 */
@Composable
private fun CheckoutPriceLayout(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Price is placed at maxWidth minus its width. The title's max width is that offset minus a
    // 4dp gap, floored at 0. For example, with maxWidth 360px, a price 80px wide and a gap of 8px
    // at density 2, the price sits at x=280 and the title is capped at 272px.
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = CheckoutPriceLayoutMeasurePolicy,
    )
}

@Preview
@Composable
private fun CheckoutPriceViewPreview() {
    PreviewWrapper {
        Column {
            RenderOrderBreakdownSection(
                breakdown = listOf(
                    CheckoutOrderBreakdownItem(title = "Order, Breakdown Item Title", price = "\$999.99"),
                    CheckoutOrderBreakdownItem(title = "Order, Breakdown Item Title", price = "\$999.99"),
                    CheckoutOrderBreakdownItem(title = "Order, Breakdown Item Title", price = "\$999.99"),
                ),
                total = CheckoutOrderBreakdownItem(title = "Order, Total", price = "\$999.99"),
            )
        }
    }
}

@Preview
@Composable
private fun CheckoutPriceLayoutPreview() {
    PreviewWrapper {
        // The layout reports the full incoming max width, so the price lands at the preview's
        // right edge.
        CheckoutPriceLayout {
            Text("Order, Breakdown Item Title")
            Text("\$999.99")
        }
    }
}
