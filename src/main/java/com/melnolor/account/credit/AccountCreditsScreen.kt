/*
 * Renders an account credits screen with Jetpack Compose: the screen reads the navigation manager
 * from a composition local, wraps everything in the app theme and a scaffold with a titled top
 * bar, and hands the nullable credit details to AccountCreditsContent. Each recent credit item
 * renders as a row with a name, an optional expiry line and a formatted balance. The preview
 * supplies a mock navigation manager and sample details. Three stored composable lambdas hold two
 * redeem labels and a divider.
 */
package com.melnolor.account.credit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.compose.LocalNavigationManager
import com.melnolor.compose.MelnolorLocal
import com.melnolor.compose.composables.AppTheme
import com.melnolor.compose.composables.PaddingConsumingScaffold
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBar
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBarStandardTitleMode
import com.melnolor.compose.mockNavigationManager
import com.melnolor.compose.textstyle.secondary
import com.norvotec.CurrencyFormatter
import com.norvotec.refactormodel.RestCreditDetails

@Composable
fun AccountCreditsScreen(details: RestCreditDetails?) {
    // Read from the composition local, so any caller must provide a navigation manager, as the
    // preview does with a mock.
    val navigationManager = LocalNavigationManager.current
    AppTheme {
        PaddingConsumingScaffold(
            topBar = {
                MelnolorTopAppBar(
                    titleMode = MelnolorTopAppBarStandardTitleMode.TextTitle(
                        stringResource(R.string.account_credits_title)
                    ),
                    navigationManager = navigationManager,
                    navigationIcon = null,
                )
            }
        ) {
            // Details are passed on unchanged, null included, along with the same navigation
            // manager the top bar uses.
            AccountCreditsContent(details, navigationManager)
        }
    }
}

@Composable
internal fun AccountCreditRow(item: RestCreditDetails.RestCreditRecentItem) {
    // A null, empty or whitespace-only name such as "  " falls back to the localized default
    // label, and that label also becomes the row's test tag.
    val creditName = item.name.takeIf { !it.isNullOrBlank() } ?: stringResource(R.string.account_credits_credit)
    Row(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .testTag(creditName),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text column all remaining width, which keeps the balance at the
        // row's end edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = creditName,
                style = MaterialTheme.typography.titleMedium
            )
            val expiry = item.expiry
            // The expiry line is left out entirely when the value is null or blank, and otherwise
            // inserted unchanged as the format argument.
            if (!expiry.isNullOrBlank()) {
                Text(
                    text = stringResource(R.string.account_credits_expires, expiry),
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = MaterialTheme.colorScheme.onBackground
                    )
                )
            }
        }

        // A null balance is formatted as a zero amount.
        Text(
            text = CurrencyFormatter.currencyStringOptionalCents(item.balance ?: 0.0),
            style = MaterialTheme.typography.titleSmall
        )
    }
}

@Preview
@Composable
private fun AccountCreditsScreenPreview(
    @PreviewParameter(AccountCreditsParameterProvider::class) details: RestCreditDetails?
) {
    // Provides the mock navigation manager that AccountCreditsScreen reads through
    // LocalNavigationManager.
    MelnolorLocal(mockNavigationManager()) {
        AccountCreditsScreen(details)
    }
}

/**
 * Composable content stored as a value with a RowScope receiver, styled with the secondary variant
 * of labelLarge.
 */
internal val lambda1: @Composable() (RowScope.() -> Unit) = @Composable() {
    Text(stringResource(R.string.account_credits_redeem_gift_cards), style = MaterialTheme.typography.labelLarge.secondary())
}
internal val lambda2: @Composable() (RowScope.() -> Unit) = @Composable() {
    Text(stringResource(R.string.account_credits_redeem_evoucher), style = MaterialTheme.typography.labelLarge.secondary())
}
/**
 * Same pattern with a LazyItemScope receiver, so it can only be invoked inside a lazy list item.
 */
internal val lambda3: @Composable() (LazyItemScope.() -> Unit) = @Composable() {
    Divider()
}
