/*
 * Shows a full-width, surface-colored row with a tappable shipping-confirmation title and a
 * divider beneath it; a tap calls the state lambda, and nothing is stored here.
 */
package com.melnolor.cart

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnolor.R

/**
 * The caller owns what a tap does: state takes no arguments, and its result is ignored.
 */
@Composable
fun CartConfirmShipping(
    state: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colorScheme.surface)
    ) {
        // clickable comes before padding in the modifier chain, so the 16dp padding lies inside
        // the tap area and the whole row width responds.
        Text(
            text = stringResource(R.string.cart_confirm_shipping),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier
                .clickable { state() }
                .fillMaxWidth()
                .padding(16.dp)
        )
        Divider(color = MaterialTheme.colorScheme.surfaceVariant)
    }
}
