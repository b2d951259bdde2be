/*
 * Sealed result of shop creation: a singleton success or a message-carrying error.
 */
package com.melnolor.account.affiliate

sealed class CreateAffiliateShopEvent {

  object ShopCreated : CreateAffiliateShopEvent()

  data class Error(val errorMessage: String) : CreateAffiliateShopEvent()
}
