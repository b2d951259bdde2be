/*
 * Draws a round, clickable chip showing the KF logo, tinted by whether the KF filter is applied.
 * The caller owns that state: a tap only reports the flipped value through the callback, and the
 * chip changes color once the caller passes the new flag back in.
 */
package com.melnolor.list.task_bar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.compose.PreviewWrapper

@Composable
internal fun KfTaskBarFilter(
    hasKfFilterApplied: Boolean,
    onCheckKfFilter: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Applied uses the primary container color and not applied uses the surface variant, since the
    // logo itself looks the same in both states.
    val color = if (hasKfFilterApplied) MaterialTheme.colorScheme.primaryContainer
    else MaterialTheme.colorScheme.surfaceVariant
    // The click passes the negation of the current flag, so with true the callback receives false;
    // nothing here stores the state.
    Surface(
        onClick = { onCheckKfFilter(!hasKfFilterApplied) },
        modifier = modifier,
        shape = CircleShape,
    ) {
        Box(
            modifier = Modifier
                .background(color)
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.Center,
        ) {
            KfEligibleToggle()
        }
    }
}

@Composable
internal fun KfEligibleToggle() {
    Image(
        painter = painterResource(R.drawable.kf_logo),
        contentDescription = stringResource(R.string.melnolor_first),
        modifier = Modifier.padding(vertical = 6.dp),
    )
}

@Preview
@Composable
private fun KfTaskBarFilterActivePreview() {
    PreviewWrapper {
        KfTaskBarFilter(
            hasKfFilterApplied = true,
            onCheckKfFilter = {},
        )
    }
}

@Preview
@Composable
private fun KfTaskBarFilterInactivePreview() {
    KfTaskBarFilter(
        hasKfFilterApplied = false,
        onCheckKfFilter = {},
    )
}
