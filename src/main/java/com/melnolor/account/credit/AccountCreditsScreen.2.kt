package com.melnolor.account.credit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melnolor.R
import com.melnolor.compose.textstyle.secondary

/**
 * Redeem labels for a row slot, in the secondary label style. The lambdas are created once at file
 * level, so every caller shares the same instance.
 */
internal val lambda1: @Composable() (RowScope.() -> Unit) = @Composable() {
    Text(stringResource(R.string.account_credits_redeem_gift_cards), style = secondary(MaterialTheme.typography.labelLarge))
}
internal val lambda2: @Composable() (RowScope.() -> Unit) = @Composable() {
    Text(stringResource(R.string.account_credits_redeem_evoucher), style = secondary(MaterialTheme.typography.labelLarge))
}
/**
 * Divider wrapped as lazy list item content so it can be placed between list entries.
 */
internal val lambda3: @Composable() (LazyItemScope.() -> Unit) = @Composable() {
    Divider()
}
