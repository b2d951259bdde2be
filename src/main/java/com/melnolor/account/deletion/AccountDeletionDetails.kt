/*
 * Renders the body of the account-deletion confirmation screen, taking every visible string from
 * `uiState.labels` and holding no state of its own. `AccountDeletionDetails` first lays out the
 * confirmation text and a rounded card of three benefit rows. It then calls `DeleteAccountProcess`
 * for the list of steps and `DeleteAccountDetailsButtonSection` for the delete and cancel actions.
 * The two callbacks are only passed down to the buttons, so the caller decides what deleting or
 * cancelling does.
 */
package com.melnolor.account.deletion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.compose.PreviewWrapper
import com.melnolor.compose.composables.MelnolorButton
import com.melnolor.compose.previews.MelnolorPreview
import com.melnolor.views.MelnolorButtonVariant

/**
 * Neither callback is called during composition; each runs only when its button is clicked.
 */
@Composable
fun AccountDeletionDetails(
    doCancel: () -> Unit,
    doDelete: () -> Unit,
    uiState: AccountDeleteUiState
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = uiState.labels.confirmation,
            style = MaterialTheme.typography.bodyLarge
        )
        // `clip` comes before `background` so the surface colour is cut to the 8dp rounded
        // corners; in the other order the fill would be drawn square.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The end padding is twice the start padding, so the benefit text wraps 32dp short of
            // the card's right edge.
            Column(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 32.dp,
                    bottom = 16.dp
                ),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = uiState.labels.melnolorBenefits,
                    modifier = Modifier.padding(bottom = 4.dp),
                    style = MaterialTheme.typography.titleMedium
                )

                // Each section receives an icon resource, a heading and a benefit text, in that
                // order; the order of these three calls sets their order on screen.
                DeleteAccountBenefitSection(
                    R.drawable.kf_logo,
                    uiState.labels.k1Heading,
                    uiState.labels.k1Benefit
                )

                DeleteAccountBenefitSection(
                    R.drawable.ic_exclusive,
                    uiState.labels.memberOnlyHeading,
                    uiState.labels.memberOnlyBenefit
                )

                DeleteAccountBenefitSection(
                    R.drawable.qff_logo,
                    uiState.labels.qantasPointsHeading,
                    uiState.labels.qantasPointsBenefit
                )
            }
        }
    }

    // This call and the button section are emitted after the outer `Column` closes, so the
    // caller's layout places them, not the 16dp `spacedBy`. Their own top paddings set the gaps
    // instead.
    DeleteAccountProcess(uiState)

    DeleteAccountDetailsButtonSection(
        doCancel,
        doDelete,
        uiState.labels.buttonCancel,
        uiState.labels.buttonDelete
    )
}

@Composable
private fun DeleteAccountDetailsButtonSection(
    doCancel: () -> Unit,
    doDelete: () -> Unit,
    cancelLabel: String,
    deleteLabel: String
) {
    Column(
        modifier = Modifier.padding(top = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Delete is placed above cancel and drawn with the outline variant, while cancel uses the
        // plain secondary variant.
        MelnolorButton(
            onClick = { doDelete() },
            modifier = Modifier.fillMaxWidth(),
            variant = MelnolorButtonVariant.SecondaryOutline
        ) {
            Text(
                text = deleteLabel,
                style = MaterialTheme.typography.labelMedium
            )
        }

        MelnolorButton(
            onClick = { doCancel() },
            modifier = Modifier.fillMaxWidth(),
            variant = MelnolorButtonVariant.Secondary
        ) {
            Text(
                text = cancelLabel,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

@Composable
private fun DeleteAccountProcess(
    uiState: AccountDeleteUiState
) {
    // The step list always shows exactly four lines, with 24dp above it and 16dp below it.
    Column(
        modifier = Modifier
            .padding(top = 24.dp, bottom = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = uiState.labels.processHeading,
            modifier = Modifier.padding(vertical = 8.dp),
            style = MaterialTheme.typography.labelSmall
        )

        Text(
            text = uiState.labels.process1,
            style = MaterialTheme.typography.bodySmall
        )

        Text(
            text = uiState.labels.process2,
            style = MaterialTheme.typography.bodySmall
        )

        Text(
            text = uiState.labels.process3,
            style = MaterialTheme.typography.bodySmall
        )

        Text(
            text = uiState.labels.process4,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@MelnolorPreview
@Composable
fun AccountDeletionDetailsPreview() {
    PreviewWrapper {
        // No-op callbacks and a default-constructed state let the layout render in the preview.
        // The texts shown are whatever the state's default labels hold.
        AccountDeletionDetails({}, {}, AccountDeleteUiState())
    }
}
