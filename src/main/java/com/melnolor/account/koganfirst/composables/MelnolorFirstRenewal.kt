/*
 * Shows a subscription's renewal settings: the next billing date, an optional reminder switch, and
 * one renewal action button chosen by subscription state. The public composable collects
 * CustomerManager.customerFlow and shows the reminder row only once a customer value is present,
 * reading its hasSubscriptionReminder flag. Switch changes and button taps go straight to
 * caller-supplied callbacks, and no UI state is kept beyond the collected customer value. To
 * change what is shown, the caller must pass a new subscriptionState or the customer flow must
 * emit a new value. A state other than ACTIVE or EXPIRING shows no button and records an error.
 */
package com.melnolor.account.koganfirst.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.common.errors.Errors
import com.melnolor.compose.composables.MelnolorSwitch
import com.melnolor.compose.composables.MelnolorTextButton
import com.norvotec.managers.CustomerManager
import com.norvotec.refactorresponse.SubscriptionState

@Composable
fun MelnolorFirstRenewal(
    modifier: Modifier = Modifier,
    membershipEndDate: String,
    onCheckedChangeListener: (Boolean) -> Unit,
    subscriptionState: SubscriptionState,
    onCancelRenewal: () -> Unit,
    onEnableRenewal: () -> Unit,
) {

    // With initial = null, frames drawn before the flow's first emission have no reminder row;
    // collectAsState recomposes when a customer value arrives.
    val customerState = CustomerManager.customerFlow.collectAsState(initial = null)

    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NextBillingDate(membershipEndDate = membershipEndDate)
            Spacer(modifier = Modifier.height(24.dp))
            // The trailing spacer sits inside the let with the reminder, so a null customer leaves
            // no extra gap before the action button.
            customerState.value?.let {
                RenewalReminder(
                    renewalReminderIsOn = it.hasSubscriptionReminder,
                    onCheckedChangeListener = onCheckedChangeListener
                )
                Spacer(modifier = Modifier.height(24.dp))
            }
            // ACTIVE offers to cancel renewal and EXPIRING offers to re-enable it; any other state
            // falls to the else branch.
            when (subscriptionState) {
                SubscriptionState.ACTIVE -> {
                    CancelRenewal(onClick = onCancelRenewal)
                }
                SubscriptionState.EXPIRING -> {
                    EnableAutoRenewal(onClick = onEnableRenewal)
                }
                else -> {
                    // Keying on subscriptionState records the error once while the same unexpected
                    // state stays in composition, rather than on every recomposition; switching to
                    // a different unexpected state restarts the effect and records again.
                    LaunchedEffect(subscriptionState) {
                        Errors._recordError(IllegalStateException("Unexpected Melnolor First Subscription State for renewal: $subscriptionState"))
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun MelnolorFirstRenewalPreview() {
    // With ACTIVE, the preview shows the cancel-renewal button; the reminder row appears only if
    // the customer flow has a value.
    MelnolorFirstRenewal(
        membershipEndDate = "10/09/2022",
        onCheckedChangeListener = {},
        subscriptionState = SubscriptionState.ACTIVE,
        onCancelRenewal = {},
        onEnableRenewal = {},
    )
}

/**
 * The label sits at the start and the date at the end, and membershipEndDate is shown exactly as
 * passed, with no formatting.
 */
@Composable
private fun NextBillingDate(membershipEndDate: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(id = R.string.next_billing_date),
            style = MaterialTheme.typography.titleMedium
        )
        Text(text = membershipEndDate, style = MaterialTheme.typography.titleMedium)
    }
}

/**
 * The switch position comes only from renewalReminderIsOn, and changes are just forwarded to
 * onCheckedChangeListener.
 */
@Composable
private fun RenewalReminder(
    renewalReminderIsOn: Boolean,
    onCheckedChangeListener: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.renewal_reminder),
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = stringResource(id = R.string.billing_date_reminder),
                style = MaterialTheme.typography.titleSmall,
            )
        }
        MelnolorSwitch(
            checked = renewalReminderIsOn,
            onCheckedChange = { onCheckedChangeListener(it) }
        )
    }
}

/**
 * Shown only for ACTIVE subscriptions.
 */
@Composable
private fun CancelRenewal(onClick: () -> Unit) {
    MelnolorTextButton(
        onClick = { onClick() },
        text = stringResource(id = R.string.cancel_renewal)
    )
}

/**
 * Shown only for EXPIRING subscriptions.
 */
@Composable
private fun EnableAutoRenewal(onClick: () -> Unit) {
    MelnolorTextButton(
        onClick = { onClick() },
        text = stringResource(id = R.string.enable_auto_renewal)
    )
}
