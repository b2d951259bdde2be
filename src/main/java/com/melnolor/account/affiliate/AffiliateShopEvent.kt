/*
 * Sealed set of affiliate shop events, two carrying data and two stateless singletons, so a `when`
 * over them can be exhaustive.
 */
package com.melnolor.account.affiliate

import com.norvotec.refactormodel.RefactorProduct

sealed class AffiliateShopEvent {
  data class ViewProduct(val product: RefactorProduct) : AffiliateShopEvent()

  data class Share(val url: String) : AffiliateShopEvent()

  object ViewStatistics : AffiliateShopEvent()

  object EditDetails : AffiliateShopEvent()
}
