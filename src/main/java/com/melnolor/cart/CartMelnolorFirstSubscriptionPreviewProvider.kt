package com.melnolor.cart

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class CartMelnolorFirstSubscriptionPreviewProvider : PreviewParameterProvider<CartMelnolorFirstSubscriptionState> {
    /**
     * Yields one state per selection value, selected first, so the preview shows the subscription
     * option both checked and unchecked.
     */
    override val values: Sequence<CartMelnolorFirstSubscriptionState>
        get() = sequenceOf(true, false).map { selected ->
            CartMelnolorFirstSubscriptionState(
                selected = selected,
                titleHtml = "Save an extra <b>$13.33</b> with <img alt=\"Melnolor First\" />",
                subTitle = "FREE 14 day trial. Ongoing $59 / year. Cancel anytime.",
                onClick = {},
                footNoteHtml = "Learn more about <span style='color: secondary'><u>Melnolor First</u></span>"
            )
        }
}
