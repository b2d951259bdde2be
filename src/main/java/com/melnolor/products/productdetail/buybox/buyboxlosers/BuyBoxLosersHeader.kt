/*
 * Draws the full-width header row above the list of other sellers, showing one localized title in
 * the headlineSmall style on the theme's surface color.
 */
package com.melnolor.products.productdetail.buybox.buyboxlosers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnolor.R

/**
 *  Header for buybox losers listing showing section title only
 */
@Composable
fun BuyBoxLosersHeader() {
    // The background comes before the padding in the modifier chain, so the surface color also
    // fills the 16 dp inset on every side.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The title text comes from the other_sellers string resource.
        Text(
            text = stringResource(R.string.other_sellers),
            style = MaterialTheme.typography.headlineSmall
        )
    }
}
