/*
 * Affiliate details events; the only case, Error, carries a message string.
 */
package com.melnolor.account.affiliate

sealed class AffiliateDetailsEvent {
    data class Error(val errorMessage: String) : AffiliateDetailsEvent()
}
