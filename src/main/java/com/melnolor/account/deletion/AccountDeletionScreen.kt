/*
 * Renders an account deletion screen in Jetpack Compose from the state of
 * AccountDeletionViewModel. The root composable reads two LiveData visibility flags and two
 * StateFlows, then shows a loading indicator, an empty scaffold, or a scrolling column that
 * switches between the overview content and the details view by shouldShowDetails. The overview
 * stacks a description, a rounded profile card with an optional order count, a warning and two
 * buttons whose callbacks lead back to the view model. A benefit row composable and a preview
 * built from fixed labels sit alongside.
 */
package com.melnolor.account.deletion

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melnolor.R
import com.melnolor.compose.PreviewWrapper
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.melnolor.compose.composables.ImageWithPlaceholder
import com.melnolor.compose.composables.MelnolorButton
import com.melnolor.compose.composables.PaddingConsumingScaffold
import com.melnolor.compose.previews.MelnolorPreview
import com.melnolor.views.MelnolorButtonVariant

@Composable
fun AccountDeletionScreen(viewModel: AccountDeletionViewModel) {
    // observeAsState yields null until the LiveData emits, so the `== true` checks below treat a
    // missing value as false.
    val isLoading = viewModel.overlayLoaderVisibility.observeAsState().value
    val isLoaded = viewModel.contentVisibility.observeAsState().value
    // collectAsState without an initial value reads the StateFlow's current value, so uiState is
    // available on the first composition.
    val uiState = viewModel.uiState.collectAsState().value
    val shouldShowDetails = viewModel.shouldShowDetails.collectAsState().value

    PaddingConsumingScaffold(topBar = {}) {
        // Loading takes precedence: if both flags are true only the indicator shows, and if
        // neither is true the scaffold stays empty.
        if (isLoading == true) {
            FullScreenLoadingIndicator()
        } else if (isLoaded == true) {
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(horizontal = 16.dp, vertical = 24.dp)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The overview only receives cancel and showDetails, so its delete button switches
                // to the details view; deleteAccount is reachable only through the details
                // composable.
                if (shouldShowDetails) {
                    AccountDeletionDetails(
                        viewModel::hideDetails,
                        viewModel::deleteAccount,
                        uiState
                    )
                } else {
                    AccountDeletionContent(
                        viewModel::cancel,
                        viewModel::showDetails,
                        uiState
                    )
                }
            }
        }
    }
}

@Composable
fun AccountDeletionContent(
    doCancel: () -> Unit,
    doShowDetails: () -> Unit,
    uiState: AccountDeleteUiState
) {
    // DeleteAccountOverview emits its texts, card and buttons directly into this Column, so the
    // 16dp spacing separates each of them.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        DeleteAccountOverview(doCancel, doShowDetails, uiState)
    }
}

/**
 * Emits several siblings with no container of its own and relies on the caller's Column for layout
 * and spacing.
 */
@Composable
private fun DeleteAccountOverview(
    doCancel: () -> Unit,
    doShowDetails: () -> Unit,
    uiState: AccountDeleteUiState
) {
    Text(
        text = uiState.labels.description,
        style = MaterialTheme.typography.bodyLarge
    )

    // Clip comes before background so the surfaceVariant fill takes the 8dp rounded corners.
    val modifier = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(8.dp))
        .background(MaterialTheme.colorScheme.surfaceVariant)

    Column(
        modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        DeleteAccountInfoSection(uiState.name, uiState.email, uiState.avatar)
        // The divider is drawn even when the order block below is omitted, leaving it as the
        // card's last element.
        Divider()
        // A null totalOrder drops the whole order block; zero is still shown as "0".
        if (uiState.totalOrder != null) {
            DeleteAccountOrderInfo(
                uiState.totalOrder,
                uiState.labels.totalOrderLabel,
                uiState.labels.orderFrom
            )
        }
    }

    Text(
        text = uiState.labels.warning,
        style = MaterialTheme.typography.bodyLarge
    )

    DeleteAccountButtonSection(
        doCancel,
        doShowDetails,
        uiState.labels.buttonCancel,
        uiState.labels.buttonDelete
    )
}

@Composable
private fun DeleteAccountInfoSection(name: String?, email: String?, avatar: String?) {
    Row(
        Modifier
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // One modifier serves both the image and its placeholder, so either one appears as the
        // same 40dp circle with identical padding.
        val modifier = Modifier
            .padding(top = 10.dp, bottom = 10.dp, end = 4.dp)
            .clip(CircleShape)
            .size(40.dp)

        // With a null avatar no image slot is emitted, so the name column starts at the row's left
        // padding.
        if (avatar != null) {
            ImageWithPlaceholder(
                imageUrl = avatar,
                modifier = modifier,
                placeholderModifier = modifier,
                contentDescription = null
            )
        }
        Column(
            modifier = Modifier.padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Null or blank name and email are skipped, but the spacer between them is always
            // emitted, adding 4dp of height (2dp above and below).
            if (!name.isNullOrBlank())
                Text(
                    name,
                    style = MaterialTheme.typography.titleMedium
                )
            Spacer(Modifier.padding(vertical = 2.dp))
            if (!email.isNullOrBlank())
                Text(
                    email,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
        }
    }
}

@Composable
private fun DeleteAccountOrderInfo(
    totalOrder: Int,
    totalOrderLabel: String,
    orderFromLabel: String
) {
    Column(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = totalOrderLabel,
            style = MaterialTheme.typography.bodyMedium
        )
        // Decorative icon, so contentDescription is null and accessibility services skip it.
        Image(
            painter = painterResource(R.drawable.ic_parcel),
            contentDescription = null
        )
        Text(
            text = totalOrder.toString(),
            style = MaterialTheme.typography.titleLarge
        )
        Text(
            text = orderFromLabel,
            style = MaterialTheme.typography.bodyMedium
        )

        // Because of spacedBy, this spacer adds 8dp spacing plus its own 16dp, giving 24dp below
        // the last label.
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
private fun DeleteAccountButtonSection(
    doCancel: () -> Unit,
    doShowDetails: () -> Unit,
    cancelLabel: String,
    deleteLabel: String,
) {
    Column(
        modifier = Modifier.padding(top = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Both buttons share a full-width modifier; the outlined delete button comes first and
        // calls doShowDetails rather than deleting.
        val modifier = Modifier.fillMaxWidth()
        MelnolorButton(
            onClick = { doShowDetails() },
            variant = MelnolorButtonVariant.SecondaryOutline,
            modifier = modifier,
            content = {
                Text(
                    text = deleteLabel,
                    style = MaterialTheme.typography.labelMedium
                )
            })
        MelnolorButton(
            onClick = { doCancel() },
            variant = MelnolorButtonVariant.Secondary,
            modifier = modifier,
            content = {
                Text(
                    text = cancelLabel,
                    style = MaterialTheme.typography.labelMedium
                )
            })
    }
}

@Composable
fun DeleteAccountBenefitSection(
    @DrawableRes imageId: Int,
    heading: String,
    content: String
) {
    Row(
        Modifier.padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // requiredWidth forces 48dp even when the parent's constraints are narrower or wider,
        // keeping the text column aligned across rows.
        Image(
            painter = painterResource(id = imageId),
            modifier = Modifier
                .padding(end = 16.dp)
                .requiredWidth(48.dp),
            contentDescription = null
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The vertical padding on the heading spaces it from the body text, since the Column
            // itself has no spacing.
            Text(
                heading,
                modifier = Modifier.padding(vertical = 6.dp),
                style = MaterialTheme.typography.titleSmall
            )
            Text(
                text = content,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

@MelnolorPreview
@Composable
fun AccountDeletionPreview() {
    PreviewWrapper {
        // Arguments are positional: name, email, avatar, totalOrder, labels; the null totalOrder
        // means the preview omits the order block.
        val uiState = AccountDeleteUiState("", "", "", null, getAccountLabels())
        AccountDeletionContent({}, {}, uiState)
    }
}

/**
 * Builds the label set passed positionally to AccountDeletionLabels; every argument is a String,
 * so a change in the constructor's parameter order would still compile and silently shuffle which
 * text appears where.
 */
fun getAccountLabels() =
    AccountDeletionLabels(
        "Delete Account",
        "Cancel",
        "Delete my account",
        "The following account will be deleted",
        "from Melnolor.com",
        "You have made",
        "warning text",
        "Are you sure you want to delete your Melnolor.com account?",
        "K1 Benefit",
        "Melnolor First",
        "Melnolor.com Benefits",
        "Member only benefit",
        "Exclusive, member-only offers",
        "process 1",
        "process 2",
        "process 3",
        "process 4",
        "Account Deletion Process",
        "You can earn Qantas Points on eligible purchases.",
        "Qantas Points", "", "", ""
    )
