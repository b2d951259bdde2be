/*
 * Builds a scrollable membership detail screen from one RefactorCustomerClubResponse, stacking a
 * header, a renewal section, a rewards credit section and a benefits section, with Keylines
 * between them. Which sections appear depends on the subscription state and on whether rewards
 * credit is present. The caller's callbacks are only passed on to the child sections.
 */
package com.melnolor.account.koganfirst.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.melnolor.common.errors.Errors
import com.melnolor.compose.composables.Keyline
import com.norvotec.refactorresponse.RefactorCustomerClubResponse
import com.norvotec.refactorresponse.RestMelnolorFirstRewardsCredit
import com.norvotec.refactorresponse.SubscriptionState

/**
 * Holds no state of its own, so the screen is redrawn from the response and the callbacks on each
 * recomposition.
 */
@Composable
public fun MelnolorFirstDetailContent(
    modifier: Modifier = Modifier,
    melnolorFirstDetails: RefactorCustomerClubResponse,
    onCheckedChangeListener: (Boolean) -> Unit,
    onCancelRenewal: () -> Unit,
    onEnableRenewal: () -> Unit,
    onIconClick: () -> Unit,
) {
    val melnolorFirstRewardsCredit = melnolorFirstDetails.melnolorFirstRewardsCredit
    // rememberScrollState keeps the scroll position across recompositions, so a long screen does
    // not jump back to the top when the data changes.
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.surface)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header with the subscription subheader
        MelnolorFirstHeader(subheader = melnolorFirstDetails.melnolorFirstSubheader)
        Keyline()

        // Renewal section for Active, Expiring subscriptions
        when (melnolorFirstDetails.state) {
            // ACTIVE and EXPIRING share one renewal section. The state is still passed in, so the
            // child can tell the two apart.
            SubscriptionState.ACTIVE,
            SubscriptionState.EXPIRING -> {
                MelnolorFirstRenewal(
                    membershipEndDate = melnolorFirstDetails.end,
                    onCheckedChangeListener = onCheckedChangeListener,
                    subscriptionState = melnolorFirstDetails.state,
                    onCancelRenewal = onCancelRenewal,
                    onEnableRenewal = onEnableRenewal,
                )
                Keyline()
            }
            // Don't display anything for ENDED.
            SubscriptionState.ENDED -> Unit
            // INVALID should never occur - log error
            SubscriptionState.INVALID -> {
                // Keyed on the state, so the error is recorded once when this branch enters
                // composition, not on every recomposition. It runs again only if the state value
                // changes.
                LaunchedEffect(melnolorFirstDetails.state) {
                    Errors._recordError(IllegalStateException("Unexpected Melnolor First Subscription State: ${melnolorFirstDetails.stateString}"))
                }
            }
        }

        // 'Melnolor First Rewards Credits' section, shown when rewards credit is present
        melnolorFirstRewardsCredit?.apply {
            // Inside apply, formattedBalance and formattedPending are read from the non-null
            // rewards credit object.
            MelnolorFirstRewardsCredits(
                balance = formattedBalance,
                pending = formattedPending,
                onIconClick = onIconClick,
            )
            Keyline()
        }

        // 'Benefits' section
        MelnolorFirstBenefits()
    }
}

@Composable
private fun MelnolorFirstDetailContentPreview() {
    // The sample data uses a default-constructed, non-null rewards credit, so the credits section
    // is built as well.
    MelnolorFirstDetailContent(
        melnolorFirstDetails = RefactorCustomerClubResponse(
            stateString = "ACTIVE",
            start = "2021-10-06T15:18:15.943957",
            end = "2022-10-06T23:59:59.999999",
            melnolorFirstRewardsCredit = RestMelnolorFirstRewardsCredit(),
        ),
        onCheckedChangeListener = {},
        onCancelRenewal = {},
        onEnableRenewal = {},
        onIconClick = {},
    )
}
