/*
 * Holds two reassignable composable lambdas, each drawing an icon tinted from the current color
 * scheme's value.
 */
package com.melnolor.products.wishlist

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.melnolor.R

internal object ComposableSingletons {
    /**
     * A null content description makes accessibility services treat this icon as decorative, so
     * any label must come from the surrounding control.
     */
    var `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_delete),
            contentDescription = null,
            tint = LocalColorScheme.current.j()
        )
    }

    // Same icon as lambda-1, referenced by its raw drawable id
    var `lambda-2`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(2131165534),
            contentDescription = null,
            tint = LocalColorScheme.current.j()
        )
    }
}
