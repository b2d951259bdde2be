/*
 * Shows a gift card redemption screen whose content depends on an AsyncLoadState: once the state
 * holds a value it shows a success view, and until then it shows an entry form with a code field,
 * an inline error, a help dialog and a redeem button. The caller owns both the code text and the
 * redeem action. The screen only passes edits up through onCodeChange and clicks through
 * onRedeemClicked, and reads loading, error and value from the state. The success view reads the
 * navigation manager from a composition local to go home or to start another redemption. The
 * preview wraps the screen in the theme and supplies a mock navigation manager so that lookup
 * resolves.
 */
package com.melnolor.account.redeem

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.melnolor.R
import com.melnolor.NavigationManager
import com.melnolor.compose.LocalNavigationManager
import com.melnolor.compose.MelnolorLocal
import com.melnolor.compose.mockNavigationManager
import com.melnolor.compose.composables.AppTheme
import com.melnolor.compose.composables.AsyncLoadState
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.melnolor.compose.composables.MelnolorButton
import com.melnolor.compose.composables.MelnolorOutlinedTextField
import com.melnolor.compose.composables.PaddingConsumingScaffold
import com.melnolor.richtext.MelnolorRichText
import com.melnolor.views.MelnolorButtonVariant
import com.norvotec.CurrencyFormatter

import kotlinx.coroutines.launch
import androidx.compose.foundation.ExperimentalFoundationApi

/**
 * The opt-in covers the experimental BringIntoViewRequester APIs used to keep the code field
 * visible.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RedeemGiftCardScreen(
    state: AsyncLoadState<RedeemSuccessResult?>,
    onRedeemClicked: () -> Unit,
    code: String,
    onCodeChange: (code: String) -> Unit,
) {
    // Holds the whole success result, not just an amount; while it is null the form is shown,
    // including during loading and after an error.
    val redeemedAmount = state.value
    PaddingConsumingScaffold(
        topBar = { Text(text = "Redeem gift card") },
    ) {
        // Success takes precedence: once a value is present, the form, the error text and the
        // loading indicator are not composed at all.
        if (redeemedAmount != null) {
            RedeemGiftCardSuccess(redeemedAmount)
        } else {
            // The flag is remembered inside the form branch, so it is discarded when the success
            // view replaces the form.
            var showingHelpDialog by remember { mutableStateOf(false) }

            // One requester is shared by the column's size listener and the field's focus
            // listener; because it is attached to the code field, either listener scrolls that
            // field into view.
            val bringIntoViewRequester = remember { BringIntoViewRequester() }
            // bringIntoView suspends, so both listeners launch it in this scope, which is
            // cancelled when the form leaves composition.
            val coroutineScope = rememberCoroutineScope()

            // onSizeChanged sits before verticalScroll, so it sees the size of the visible area
            // rather than the full scrolled content height, and fires only when that area changes.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = MaterialTheme.colorScheme.surface)
                    // bring the code field back into view whenever the layout size changes
                    .onSizeChanged { coroutineScope.launch { bringIntoViewRequester.bringIntoView() } }
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                MelnolorRichText(html = stringResource(R.string.gift_card_purchase))
                Text(text = stringResource(R.string.gift_card_redemption_instructions))

                // The Box centres the sample image, since the surrounding Column keeps its default
                // start alignment.
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Image(
                        painter = painterResource(id = R.drawable.egift_card_sample),
                        contentDescription = null,
                    )
                }

                Column {
                    // The field is controlled: it shows only the code passed in, so typed text
                    // appears only after the caller feeds onCodeChange's value back as code.
                    MelnolorOutlinedTextField(
                        value = code,
                        onValueChange = onCodeChange,
                        modifier = Modifier
                            .fillMaxWidth()
                            .bringIntoViewRequester(bringIntoViewRequester)
                            .onFocusChanged { if (it.isFocused) coroutineScope.launch { bringIntoViewRequester.bringIntoView() } },
                        label = { Text(text = "Gift card code") },
                        isError = state.error != null,
                    )
                    // The message text is composed only when the state carries an error, the same
                    // condition that marks the field as in error; the "error" tag lets UI tests
                    // find it.
                    state.error?.let { error ->
                        Text(
                            text = error.toRedeemErrorMessage(true),
                            modifier = Modifier
                                .padding(horizontal = 16.dp, vertical = 8.dp)
                                .testTag("error"),
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }

                // The whole row, text and icon, is the tap target that opens the help dialog.
                Row(
                    modifier = Modifier.clickable { showingHelpDialog = true },
                ) {
                    Text(text = stringResource(R.string.how_to_find_code), style = MaterialTheme.typography.bodySmall)
                    Image(painter = painterResource(id = R.drawable.ic_info_filled), contentDescription = null)
                }

                // The click passes no arguments, so the caller must use its own copy of the code
                // when redeeming.
                MelnolorButton(
                    onClick = onRedeemClicked,
                    modifier = Modifier
                        .padding(vertical = 16.dp)
                        .align(Alignment.CenterHorizontally),
                    variant = MelnolorButtonVariant.Secondary,
                ) {
                    Text(text = "Redeem")
                }

                MelnolorRichText(
                    html = stringResource(R.string.gift_card_review_terms),
                    style = MaterialTheme.typography.bodySmall,
                )

                Divider()

                Text(
                    text = stringResource(R.string.still_having_issues),
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                )

                MelnolorRichText(
                    html = stringResource(R.string.refer_to_redemption_page),
                    style = MaterialTheme.typography.labelSmall,
                )
            }

            // The loading indicator and the dialog are exclusive. If the flag is set while
            // loading, the dialog is hidden and then reappears when loading ends, because the flag
            // is not cleared.
            if (state.isLoading) {
                FullScreenLoadingIndicator()
            } else if (showingHelpDialog) {
                // Both an outside or back dismissal and a tap on the OK text clear the flag, and
                // each closes the dialog.
                AlertDialog(
                    onDismissRequest = { showingHelpDialog = false },
                    confirmButton = {
                        Text(
                            text = stringResource(id = android.R.string.ok),
                            modifier = Modifier
                                .clickable { showingHelpDialog = false }
                                .padding(16.dp),
                        )
                    },
                    text = { Text(text = stringResource(R.string.how_to_find_code)) },
                )
            }
        }
    }
}

@Composable
private fun RedeemGiftCardSuccess(successResult: RedeemSuccessResult) {
    // The navigation manager comes from the composition local, so any host, including previews,
    // must provide it through MelnolorLocal.
    val navigationManager = LocalNavigationManager.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
            .padding(vertical = 32.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = painterResource(R.drawable.egift_card_redeemed), contentDescription = "")
        Text(
            stringResource(R.string.congratulations),
            style = MaterialTheme.typography.displaySmall,
        )

        // The formatted amount and the expiry value fill the two format arguments of
        // gift_card_details, in that order.
        val appliedAmount = CurrencyFormatter.currencyStringOptionalCents(successResult.amountRedeemed)
        Text(
            text = stringResource(R.string.gift_card_details, appliedAmount, successResult.expiring),
            modifier = Modifier.padding(horizontal = 16.dp),
        )

        Spacer(Modifier.height(16.dp))

        // The reference is bound to the manager instance read during this composition.
        MelnolorButton(onClick = navigationManager::navigateToHome) {
            Text(text = stringResource(R.string.return_to_my_account))
        }

        Spacer(Modifier.height(16.dp))

        // The whole block, dividers included, is clickable and opens the redeem screen again for
        // another code.
        Column(
            modifier = Modifier.clickable(onClick = { navigationManager.navigateToRedeemGiftCard() }),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Divider()
            Text(stringResource(R.string.redeem_another_gift_card), modifier = Modifier.padding(horizontal = 16.dp))
            Divider()
        }
    }
}

/**
 * The preview renders once for each state supplied by RedeemScreenParameterProvider, covering
 * whichever success, error or loading cases it yields.
 */
@Preview
@Composable
fun RedeemGiftcardScreenPreview(@PreviewParameter(RedeemScreenParameterProvider::class) state: AsyncLoadState<RedeemSuccessResult?>) {
    AppTheme {
        // The mock manager is required: without MelnolorLocal, LocalNavigationManager.current in
        // the success view would have nothing provided.
        MelnolorLocal(navigationManager = mockNavigationManager()) {
            RedeemGiftCardScreen(state = state, onRedeemClicked = {}, code = "Code", onCodeChange = {})
        }
    }
}
