/*
 * Forwards the card's order to analytics as a cart update, and does nothing when analytics is
 * null.
 */
package com.melnolor.expresscheckout.model

import com.melnolor.checkout.analytics.CheckoutAnalytics

//region EnterCvnStateContent
private fun reportEnterCvnCartUpdate(analytics: CheckoutAnalytics?, card: CardPaymentMethod) {
    analytics?.onCartUpdated(card.context.order)
}
//endregion
