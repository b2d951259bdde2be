/*
 * Renders the account credits screen in Compose: the fragment's content reads the signed-in
 * customer's first credits entry, and the content composable shows either an empty state with two
 * redemption buttons or a lazy list of recent credit rows. The navigation manager from the hosting
 * activity is passed down so button clicks can route to gift card or e-voucher redemption.
 */
package com.melnolor.account.credit

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melnolor.MainActivity
import com.melnolor.NavigationManager
import com.melnolor.R
import com.melnolor.compose.MelnolorLocal
import com.norvotec.refactormodel.RestCreditDetails
import androidx.compose.foundation.layout.RowScope

/**
 * Requires the host to be MainActivity, since the cast throws otherwise; its navigation manager is
 * provided to the composition through MelnolorLocal.
 */
internal val AccountCreditsFragment.content: @Composable () -> Unit
    get() = {
        val context = requireActivity() as MainActivity
        MelnolorLocal(context.navigationManager) {
            // Reading value resolves the Koin-injected manager on first use; a missing customer or
            // a missing credits list yields null here.
            val credits = customerManager.value.customer?.credits
            // Only the first credits entry is shown; an empty or null list passes null, which
            // leads to the empty state.
            AccountCreditsScreen(credits?.firstOrNull())

        }
    }

@Composable
fun AccountCreditsContent(
    creditDetails: RestCreditDetails?,
    navigationManager: NavigationManager,
) {
    // Null details, null items and an empty list all take the empty-state branch, so the else
    // branch can assert both details and items with !!.
    if (creditDetails?.items.isNullOrEmpty()) {
        // With spacedBy(16.dp) plus the 16.dp Spacer, the gap from the image to the headline is 16
        // + 16 + 16 = 48dp, while the later children sit 16dp apart.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surface)
                .padding(horizontal = 16.dp, vertical = 32.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // A null description marks the illustration as decorative for accessibility services.
            Image(
                painter = painterResource(id = R.drawable.ic_no_credits),
                contentDescription = null
            )
            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(R.string.account_credits_not_available),
                style = MaterialTheme.typography.headlineSmall,
            )
            Text(
                text = stringResource(R.string.account_credits_not_available_gift_card_redeem),
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center,
            )
            // Both buttons span the full width and share a 1dp secondary-colour border; only the
            // click handler and the label differ.
            OutlinedButton(
                onClick = onFirstCreditsActionClick(navigationManager),
                modifier = Modifier.fillMaxWidth(),
                border = BorderStroke(1.dp, color = MaterialTheme.colorScheme.secondary),
                content = accountCreditsRedeemLabel(),
            )
            OutlinedButton(
                onClick = onSecondCreditsActionClick(navigationManager),
                modifier = Modifier.fillMaxWidth(),
                border = BorderStroke(1.dp, color = MaterialTheme.colorScheme.secondary),
                content = accountCreditsBrowseLabel(),
            )
        }
    } else {
        // The LazyColumn has no verticalScroll modifier because lazy lists scroll on their own.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surface),
            content = accountCreditsItems(creditDetails!!.items!!, creditDetails)
        )
    }


}

/** The empty state's first button opens gift card redemption. */
internal fun onFirstCreditsActionClick(navigationManager: NavigationManager): () -> Unit = {
    navigationManager.navigateToRedeemGiftCard()
}

/** The empty state's second button opens e-voucher redemption. */
internal fun onSecondCreditsActionClick(navigationManager: NavigationManager): () -> Unit = {
    navigationManager.navigateToRedeemEVoucher()
}

internal fun accountCreditsRedeemLabel(): @Composable RowScope.() -> Unit = lambda1

internal fun accountCreditsBrowseLabel(): @Composable RowScope.() -> Unit = lambda2

/** One row per recent credit, each followed by a divider. */
internal fun accountCreditsItems(
    items: List<RestCreditDetails.RestCreditRecentItem>,
    creditDetails: RestCreditDetails,
): LazyListScope.() -> Unit = {
    for (item in items) {
        item { AccountCreditRow(item) }
        // Every divider item reuses the same content, and no keys are given, so items are
        // identified by position.
        item(content = lambda3)
    }
}
