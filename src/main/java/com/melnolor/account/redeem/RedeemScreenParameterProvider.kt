/*
 * Feeds redeem-screen previews with four load states in order: idle, a success result, a
 * bad-request error and loading.
 */
package com.melnolor.account.redeem

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.melnolor.common.errors.ApiException
import com.melnolor.compose.composables.AsyncLoadState
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

class RedeemScreenParameterProvider : PreviewParameterProvider<AsyncLoadState<RedeemSuccessResult>> {
    /**
     * The bad-request case is the one toRedeemErrorMessage turns into an invalid-code message.
     */
    override val values: Sequence<AsyncLoadState<RedeemSuccessResult>>
        get() = sequenceOf(
            AsyncLoadState(),
            AsyncLoadState(initValue = RedeemSuccessResult(amountRedeemed = 10.0, expiring = "3 Dec 2024")),
            AsyncLoadState(initError = ApiException.BadRequestException("Unable to redeem", null)),
            AsyncLoadState(initLoading = true),
        )
}
