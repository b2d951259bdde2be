/*
 * Renders a bordered reward row: a tinted icon beside a column holding an HTML title and an
 * optional subtitle. The state supplies the icon resource, title markup, tint choice and subtitle.
 * The compact flag shrinks both the icon width and the gap between icon and text. The preview
 * annotation on the state lets preview tooling feed the composable sample states.
 */
package com.melnolor.cart

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.melnolor.richtext.MelnolorRichText

/**
 * Lets UI tests find the subtitle, which is only composed when the state has one.
 */
const val TEST_TAG_CART_REWARD_SUBTITLE = "subtitle"

@Composable
fun CartReward(
    @PreviewParameter(CartRewardPreviewProvider::class) state: CartRewardState,
    compact: Boolean = false
) {
    // Gap between icon and text column: 8dp when compact, 16dp otherwise.
    val arrangement = if (compact) 8.dp else 16.dp

    // The border comes before the padding in the chain, so the padding sits inside the outline.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.outline,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(arrangement)
    ) {
        // True picks the primary color, false picks onSurface.
        val colorFilter = ColorFilter.tint(
            if (state.iconTintPrimary)
                MaterialTheme.colorScheme.primary
            else
                MaterialTheme.colorScheme.onSurface
        )

        // Only the width is constrained: 16dp when compact, 48dp otherwise.
        val size = if (compact) 16.dp else 48.dp

        // A null content description leaves the icon unannounced by accessibility services.
        Image(
            painter = painterResource(state.icon),
            contentDescription = null,
            modifier = Modifier.width(size),
            colorFilter = colorFilter
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            MelnolorRichText(state.titleHtml, style = MaterialTheme.typography.bodyMedium)
            // With a null subtitle no Text is emitted, so the tagged node is absent.
            state.subtitle?.also {
                Text(
                    modifier = Modifier.testTag(TEST_TAG_CART_REWARD_SUBTITLE),
                    text = it,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}
