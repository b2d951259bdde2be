/*
 * Events from activating the affiliate program: verify email, open the shop, or show an error.
 */
package com.melnolor.account.affiliate

import com.norvotec.refactormodel.RefactorCustomer

sealed class ActivateAffiliateEvent {

    data class VerifyEmail(val email: String) : ActivateAffiliateEvent()
    data class GoToShop(val customer: RefactorCustomer?) : ActivateAffiliateEvent()
    data class Error(val errorMessage: String) : ActivateAffiliateEvent()
}
