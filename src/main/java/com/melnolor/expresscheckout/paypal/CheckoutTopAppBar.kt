/*
 * Builds a Material 3 top app bar with no title text. Its navigation icon always calls onBack. The
 * whole bar is clipped to shape, which stays a plain rectangle unless the caller passes another.
 */
package com.melnolor.expresscheckout.paypal

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

import com.melnolor.compose.composables.topappbar.NavigationIcon
import com.melnolor.compose.composables.topappbar.NavigationIcons

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CheckoutTopAppBar(
    navigationIcon: NavigationIcons,
    onBack: () -> Unit,
    onCloseCheckout: (() -> Unit)?,
    shape: Shape = RectangleShape,
) = TopAppBar(
    title = { },
    modifier = Modifier.clip(shape),
    navigationIcon = { NavigationIcon(navigationIcon, onClick = onBack) },
    actions = {
        if (onCloseCheckout != null) {
            // The close button appears only when onCloseCheckout is non-null. Passing null leaves
            // the actions area empty rather than showing a disabled button.
            IconButton(
                onClick = onCloseCheckout,
                content = { Icon(Icons.Filled.Close, contentDescription = "Close") }
            )
        }
    },
)
