package com.melnolor.account.redeem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.melnolor.R
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors
import com.melnolor.common.errors.toApiException
import com.melnolor.compose.composables.AppTheme
import com.melnolor.compose.composables.rememberManualTriggerAsyncState
import com.norvotec.api.K3Response
import com.norvotec.refactorresponse.RestGiftCardErrorResponse
import com.norvotec.refactorresponse.RestGiftCardSuccessResponse

@Composable
fun RedeemScreen(
    isGiftOrVoucher: Boolean,
    doRedeem: suspend (code: String) -> K3Response<RestGiftCardSuccessResponse, RestGiftCardErrorResponse>,
    refreshCustomer: () -> Unit,
) {
    // The code starts empty and is kept across recompositions. Both screen variants read it and
    // update it through setCode.
    val (code, setCode) = remember(Unit) { mutableStateOf("") }

    // An asynchronous call to the redeem API
    val (asyncState, call) = rememberManualTriggerAsyncState {
        // A success without an amount or an expiry date throws IllegalStateException before also
        // runs, so the customer is refreshed only when both are present.
        when (val response = doRedeem(code)) {
            // Propagate the error to UI
            is K3Response.Error -> throw response.error

            // If the redeem is successful, return the amount redeemed and the expiration date
            is K3Response.Success ->
                RedeemSuccessResult(
                    amountRedeemed = response.value.value ?: error("No redeemed amount for gift card code = $code"),
                    expiring = response.value.expiryDate ?: error("No expiring for gift card code = $code"),
                ).also {
                    // Refresh customer data for the success case
                    refreshCustomer()
                }
        }
    }

    AppTheme {
        if (isGiftOrVoucher) {
            RedeemGiftCardScreen(asyncState, call, code, onCodeChange = setCode)
        } else {
            RedeemEVoucherScreen(asyncState, call, code, onCodeChange = setCode)
        }
    }
}

/**
 * Remembered per throwable, flag and context, so the error is recorded and the string looked up
 * once per distinct error, not on every recomposition.
 */
@Composable
fun Throwable.toRedeemErrorMessage(isGiftOrVoucher: Boolean): String {
    val context = LocalContext.current
    return remember(this, isGiftOrVoucher, context) {
        val exception = this.toApiException()
        if (exception is ApiException.BadRequestException) {
            // If this is a bad request, the code must have been rejected due to being invalid
            if (isGiftOrVoucher) {
                context.getString(R.string.error_gift_card_invalid_code)
            } else {
                context.getString(R.string.error_evoucher_invalid_code)
            }
        } else {
            // In case of an unknown error, display a generic error message
            Errors._recordError(this)
            context.getString(R.string.error_redeem_generic)
        }
    }
}
