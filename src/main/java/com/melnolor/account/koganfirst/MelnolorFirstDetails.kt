/*
 * Sealed two-case type: a credit card customer marker with no data, or an active subscription
 * wrapping its customer club response.
 */
package com.melnolor.account.koganfirst

import com.norvotec.refactorresponse.RefactorCustomerClubResponse

sealed class MelnolorFirstDetails {
    object MelnolorCreditCardCustomer : MelnolorFirstDetails()
    data class ActiveSubscription(
        val customerClubResponse: RefactorCustomerClubResponse
    ) : MelnolorFirstDetails()
}
