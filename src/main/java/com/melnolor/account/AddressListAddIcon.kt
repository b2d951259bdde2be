/*
 * Holds the add button's icon content, which AddressListActivityContent uses inside its
 * IconButton: the ic_add drawable with an "Add an address" content description, tinted with the
 * theme's onSurface color.
 */
package com.melnolor.account

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.melnolor.R

internal object AddressListAddIcon {
    val content: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_add),
            "Add an address",
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
}
