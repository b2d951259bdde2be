/*
 * Renders an e-voucher redemption flow in Compose, switching between an entry form and a success
 * view according to an AsyncLoadState. RedeemEVoucherScreen holds no state of its own: the caller
 * owns the code text and the load state, and is told about edits and taps through onCodeChange and
 * onRedeemClicked. While the state has no value, the form shows, with any error under the field
 * and a loading indicator emitted after it. Once a value arrives, RedeemEVoucherSuccess shows the
 * redeemed amount and expiry and offers a way home through the navigation manager found in
 * composition.
 */
package com.melnolor.account.redeem

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.melnolor.R
import com.melnolor.compose.MelnolorLocal
import com.melnolor.compose.LocalNavigationManager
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

/**
 * The branch depends only on whether state.value is null. The error and isLoading fields are read
 * only in the form branch, so they are ignored once a value exists.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun RedeemEVoucherScreen(
    state: AsyncLoadState<RedeemSuccessResult>,
    onRedeemClicked: () -> Unit,
    code: String,
    onCodeChange: (String) -> Unit,
) {
    PaddingConsumingScaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.redeem_evoucher)) },
            )
        },
    ) {
        // Read once into a local so the null check can smart-cast it for the success branch.
        val value = state.value
        if (value == null) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(16.dp)
                    .verticalScroll(state = rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Text(stringResource(R.string.evoucher_enter_code))

                Column {
                    // The field is marked as an error whenever state.error is set. It stays marked
                    // after the user edits the code, until the caller passes a state without an
                    // error.
                    MelnolorOutlinedTextField(
                        code,
                        onCodeChange,
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(stringResource(R.string.evoucher_code)) },
                        isError = state.error != null,
                    )

                    // Shown only while an error is present. The "error" test tag lets tests find
                    // this text.
                    state.error?.let { error ->
                        Text(
                            text = error.toRedeemErrorMessage(false),
                            modifier = Modifier
                                .padding(horizontal = 16.dp, vertical = 8.dp)
                                .testTag("error"),
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }

                Box(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // Nothing here blocks the click while loading or when the code is empty. Any
                    // such guard is up to the caller.
                    MelnolorButton(
                        onClick = onRedeemClicked,
                        variant = MelnolorButtonVariant.Secondary,
                    ) {
                        Text(stringResource(R.string.redeem))
                    }
                }

                Divider()

                Text(
                    text = stringResource(R.string.still_having_issues),
                    style = MaterialTheme.typography.bodySmall.copy(
                        fontWeight = FontWeight.Bold,
                    ),
                )

                // The resource holds HTML, so it goes through MelnolorRichText rather than plain
                // Text so that its markup takes effect.
                MelnolorRichText(
                    html = stringResource(R.string.refer_to_redemption_page),
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            // Emitted after the form in the same content, so the form stays composed while a
            // request is in progress.
            if (state.isLoading) {
                FullScreenLoadingIndicator()
            }
        } else {
            // Reached only with a non-null value, thanks to the smart cast above.
            RedeemEVoucherSuccess(value)
        }
    }
}

@Composable
private fun RedeemEVoucherSuccess(result: RedeemSuccessResult) {
    // Needs a navigation manager provided above this composable. The preview supplies a mock one
    // through MelnolorLocal.
    val navigationManager = LocalNavigationManager.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = 16.dp, vertical = 32.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.evoucher_ready),
            contentDescription = "",
        )
        Text(
            text = stringResource(R.string.congratulations),
            style = MaterialTheme.typography.displaySmall,
        )
        // The format string takes two arguments in order: first the amount formatted by
        // CurrencyFormatter with optional cents, then result.expiring exactly as it is given.
        Text(
            text = stringResource(
                R.string.evoucher_success_body,
                CurrencyFormatter.currencyStringOptionalCents(result.amountRedeemed),
                result.expiring,
            ),
            textAlign = TextAlign.Center,
        )
        // A method reference, so navigateToHome runs on the navigation manager read when this was
        // composed.
        MelnolorButton(navigationManager::navigateToHome) {
            Text(stringResource(R.string.return_home))
        }
    }
}

/**
 * Each state from RedeemScreenParameterProvider becomes its own preview. The code is fixed to
 * "Code" and both callbacks do nothing, so the preview never changes state.
 */
@Preview
@Composable
private fun RedeemEvoucherScreenPreview(
    @PreviewParameter(RedeemScreenParameterProvider::class)
    state: AsyncLoadState<RedeemSuccessResult>,
) = AppTheme {
    MelnolorLocal(mockNavigationManager()) {
        RedeemEVoucherScreen(
            state,
            {},
            "Code",
            {},
        )
    }
}
