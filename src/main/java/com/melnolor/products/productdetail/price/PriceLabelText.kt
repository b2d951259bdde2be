/*
 * Holds a composable lambda that draws a small rectangular label showing the sold-out string, with
 * theme text colors over a resource background.
 */
package com.melnolor.products.productdetail.price

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnolor.products.R

val PriceLabelText: @Composable () -> Unit = {
    Box(
        modifier =
            Modifier
                .background(
                    color = colorResource(R.color.main_blue),
                    shape = RectangleShape
                )
                .padding(horizontal = 4.dp, vertical = 2.dp)
    ) {
        // The text color comes from the Material theme's onSecondary, while the background comes
        // from a color resource.
        Text(
            text = stringResource(id = R.string.sold_out),
            color = MaterialTheme.colorScheme.onSecondary,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
