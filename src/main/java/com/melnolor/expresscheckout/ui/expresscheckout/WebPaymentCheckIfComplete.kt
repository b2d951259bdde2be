/*
 * Checks a payment URL through openPaymentHook, keeps any order it hands back on the fragment,
 * then reports the result.
 */
package com.melnolor.expresscheckout.ui.expresscheckout

import com.melnolor.expresscheckout.ui.expresscheckout.bnpl.openPaymentHook
import okhttp3.HttpUrl

internal suspend fun WebPaymentFragment.checkIfComplete(url: HttpUrl) {
    notifyResult(openPaymentHook({ order = it }, url, requireContext()))
}
