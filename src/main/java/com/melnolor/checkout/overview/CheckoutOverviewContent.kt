package com.melnolor.checkout.overview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnolor.checkout.address.CheckoutContactDetails
import com.melnolor.compose.composables.SurfaceWithContent
import com.melnolor.expresscheckout.model.BackgroundStyle
import notice.NoticeContent

/**
 * Reads four view model flows as Compose state, so the screen recomposes whenever any of them
 * emits.
 */
@Composable
fun CheckoutOverview(
    viewModel: CheckoutOverviewViewModel,
) {
    Surface {
        val breakdown by viewModel.orderBreakdown.collectAsState()
        val orderTotal by viewModel.orderTotal.collectAsState()
        val savingUiState by viewModel.savingsState.collectAsState()
        val savingRewardState by viewModel.rewardState.collectAsState()

        // The whole column scrolls as one, so the checkout button sits after the summary rather
        // than pinned to the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            CheckoutOverviewHeader(viewModel)
            BreakdownSection(breakdown, orderTotal)
            CartSummarySection(savingUiState, savingRewardState)

            HorizontalDivider(
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.surfaceVariant,
            )

            // Style and enabled state are collected here, so changes to either recompose only from
            // this call.
            ActionButton(
                action = viewModel::onCheckoutClick,
                background = viewModel.checkoutButtonStyle.collectAsState().value,
                enabled = viewModel.checkoutButtonEnabled.collectAsState().value,
                tncHtml = viewModel.checkoutButtonTncHtml,
            )
        }
    }
}

@Composable
internal fun CheckoutButtonLabel(
    style: BackgroundStyle,
) {
    // Only the Standard style shows a label; every other style renders nothing.
    if (style is BackgroundStyle.Standard) {
        Surface {
            Text(text = stringResource(style.textResId))
        }
    }
}

@Composable
internal fun OverviewNoticeSection(
    notice: OverviewNotice,
) {
    // Any notice other than Message renders nothing.
    if (notice is OverviewNotice.Message) {
        Surface {
            NoticeContent(
                notice.message,
                Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
            )
        }
    }
}

@Composable
internal fun ContactDetailsSection(
    state: ContactDetailsState,
) {
    // Contact details appear only when Available; any other state renders nothing.
    if (state is ContactDetailsState.Available) {
        Surface {
            CheckoutContactDetails(
                state.details,
                Modifier.padding(horizontal = 16.dp),
                true,
            )
        }
    }
}

@Composable
internal fun ExpandedScreen(
    onClose: () -> Unit,
) {
    Surface {
        SurfaceWithContent(onClose, null) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
            )
        }
    }
}

@Composable
fun Test() {
    // remember keeps the toggle across recompositions but not across configuration changes or
    // process death.
    val showHeader = remember { mutableStateOf(true) }

    IconButton(
        onClick = { showHeader.value = !showHeader.value }
    ) {
        // The drawable and the content description both follow showHeader, so they always switch
        // together on each click.
        Image(
            painter = painterResource(
                if (showHeader.value) 2131231055 else 2131231052
            ),
            contentDescription = if (showHeader.value) stringResource(2132017577)
            else stringResource(2132017967),
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurfaceVariant),
        )
    }
}
