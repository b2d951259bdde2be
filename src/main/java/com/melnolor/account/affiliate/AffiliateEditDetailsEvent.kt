/*
 * Affiliate edit-details events; Updated is a singleton case without payload.
 */
package com.melnolor.account.affiliate

sealed class AffiliateEditDetailsEvent {
    object Updated : AffiliateEditDetailsEvent()
}
