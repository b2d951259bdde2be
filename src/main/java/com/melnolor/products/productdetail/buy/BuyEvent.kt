/*
 * A sealed set of buy outcomes, and ShowError is the only one that carries data, its error
 * message.
 */
package com.melnolor.products.productdetail.buy

sealed class BuyEvent {

    object AddedToCart : BuyEvent()

    object BoughtNow : BuyEvent()

    object CheckedOut : BuyEvent()

    object SuccessfullySubscribed : BuyEvent()

    data class ShowError(val errorMessage: String) : BuyEvent()

    object PromptToLogin : BuyEvent()
}
