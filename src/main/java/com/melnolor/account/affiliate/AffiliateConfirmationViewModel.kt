/*
 * Turns each visitMyShop call into a VisitMyShop event posted through the inherited postEvent.
 */
package com.melnolor.account.affiliate

import com.melnolor.common.base.BaseEventViewModel

class AffiliateConfirmationViewModel :
    BaseEventViewModel<AffiliateConfirmationEvent>() {

    fun visitMyShop() {
        postEvent(AffiliateConfirmationEvent.VisitMyShop)
    }
}
