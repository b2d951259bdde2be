/*
 * Renders one cart setting row from a GenericCartOptionState: a title with an optional info
 * button, an optional subtitle, and a trailing slot holding either a forward arrow or a switch.
 * isSwitchOn decides how the row is used: when it is null the whole row reacts to onClick and
 * shows the arrow, otherwise only the switch calls onClick. A non-null onInfoClick both adds the
 * info button and shrinks the vertical padding.
 */
package com.melnolor.cart

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.melnolor.compose.composables.MelnolorSwitch
import com.melnolor.R

/**
 * Fixed width of the trailing slot, shared by the arrow and the switch so subtitles line up across
 * rows of either kind.
 */
internal const val GENERIC_OPTION_ARROW_ICON_WIDTH_DP = 52

@Composable
fun GenericCartOption(@PreviewParameter(GenericCartOptionParameterProvider::class) state: GenericCartOptionState) {
    // The info IconButton brings its own touch-target height, so the row's padding drops from 16dp
    // to 4dp when it is shown.
    val verticalPadding = when (state.onInfoClick) {
        null -> 16.dp
        else -> 4.dp
    }

    // The whole row is only clickable when there is no switch to handle the click
    val modifier = Modifier
        .fillMaxWidth()
        .background(color = MaterialTheme.colorScheme.surface)
        .run {
            if (state.isSwitchOn == null) {
                clickable(onClick = state.onClick)
            } else {
                this
            }
        }
        .padding(horizontal = 16.dp, vertical = verticalPadding)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = state.title,
                style = MaterialTheme.typography.titleMedium
            )
            state.onInfoClick?.let { onClick ->
                InfoIcon(onClick)
            }
        }

        // Takes all leftover width, pushing the subtitle and trailing slot to the right edge.
        Spacer(Modifier.weight(1f))

        state.subTitle?.let { subTitle ->
            Text(
                text = subTitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        Box(
            Modifier.width(GENERIC_OPTION_ARROW_ICON_WIDTH_DP.dp),
            contentAlignment = Alignment.Center
        ) {
            // The switch ignores the new checked value and just calls onClick, so the caller must
            // supply a new state with the flipped isSwitchOn; remember(state) rebuilds the lambda
            // whenever that state changes.
            when (state.isSwitchOn) {
                null -> Image(
                    painter = painterResource(id = R.drawable.ic_arrow_forward),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurfaceVariant),
                )

                else -> MelnolorSwitch(
                    checked = state.isSwitchOn,
                    onCheckedChange = remember(state) { { state.onClick() } })
            }
        }
    }
}

/**
 * Info button without a content description; its click goes straight to the caller's onInfoClick.
 */
@Composable
private fun InfoIcon(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(
            imageVector = Icons.Outlined.Info,
            contentDescription = null
        )
    }
}
