/*
 * Renders a rewards credits block: a title, then a balance row and a pending row, each with a
 * label at the start and a caller-supplied, already formatted amount at the end. The public
 * composable stacks these parts in a column and passes the info-icon callback down to the pending
 * row, its only interactive element. No state is held here; the amounts are shown exactly as
 * given, and the labels come from string resources.
 */
package com.melnolor.account.koganfirst.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnolor.R

@Composable
fun MelnolorFirstRewardsCredits(
    modifier: Modifier = Modifier,
    balance: String,
    pending: String,
    onIconClick: () -> Unit,
) {
    // Using the caller's modifier as the receiver means fillMaxWidth and padding are appended to
    // it, so the caller's modifiers apply first and the 16dp horizontal and 20dp vertical padding
    // sit inside them.
    with(receiver = modifier) {
        Row(
            modifier = fillMaxWidth().padding(horizontal = 16.dp, vertical = 20.dp),
        ) {
            Column {
                MelnolorFirstRewardsCreditsTitle()
                Spacer(modifier = Modifier.height(28.dp))
                RewardsCreditsBalance(balance = balance)
                Spacer(modifier = Modifier.height(24.dp))
                RewardsCreditsPending(
                    pending = pending,
                    onIconClick = onIconClick,
                )
            }
        }
    }
}

@Composable
private fun MelnolorFirstRewardsCreditsPreview() {
    MelnolorFirstRewardsCredits(
        balance = "$1.69",
        pending = "$0.80",
        onIconClick = {},
    )
}

@Composable
private fun MelnolorFirstRewardsCreditsTitle() {
    Text(
        text = stringResource(R.string.melnolor_first_rewards_credits),
        style = MaterialTheme.typography.labelMedium,
    )
}

@Composable
private fun RewardsCreditsBalance(balance: String) {
    // SpaceBetween pushes the label to the start and the amount to the end of the full-width row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            modifier = Modifier,
            text = stringResource(R.string.rewards_credits_balance),
            style = MaterialTheme.typography.titleMedium,
        )
        Text(
            modifier = Modifier,
            text = balance,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}

@Composable
private fun RewardsCreditsPending(pending: String, onIconClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The label and info icon share their own row so they stay together at the start and are
        // centred vertically against each other, while the pending amount goes to the end.
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier,
                text = stringResource(R.string.rewards_credits_pending),
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(modifier = Modifier.width(4.dp))
            // Clipping to a circle before clickable keeps the click ripple round; the whole 24dp
            // icon area calls onIconClick.
            Icon(
                modifier =
                    Modifier.size(24.dp)
                        .clip(shape = CircleShape)
                        .clickable { onIconClick() },
                painter = painterResource(R.drawable.ic_info_filled),
                contentDescription = stringResource(R.string.more_info),
            )
        }
        Text(
            modifier = Modifier,
            text = pending,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
