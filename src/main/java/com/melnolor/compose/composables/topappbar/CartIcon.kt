package com.melnolor.compose.composables.topappbar

import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.melnolor.R
import com.norvotec.managers.CartBadgeState

/**
 * The cart action of the top app bar: the cart icon, with the item count as a badge while
 * [state] shows one and the cart is not empty.
 */
@Composable
fun CartIcon(onClick: () -> Unit, state: CartBadgeState) {
    IconButton(onClick = onClick) {
        BadgedBox(
            badge = {
                if (state.showBadge && state.cartCount > 0) {
                    Badge { Text(state.cartCount.toString()) }
                }
            },
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_tab_cart),
                contentDescription = stringResource(id = R.string.cart),
                tint = MaterialTheme.colorScheme.secondary,
            )
        }
    }
}
