/*
 * A sealed event type with one data-free case, VisitMyShop.
 */
package com.melnolor.account.affiliate

sealed class AffiliateConfirmationEvent {
    object VisitMyShop : AffiliateConfirmationEvent()
}
