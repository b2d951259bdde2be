package com.melnolor.account.affiliate

import androidx.compose.runtime.ParcelableSnapshotMutableState
import com.melnolor.list.product.ProductListKt
import kotlinx.coroutines.launch
import app.viewmodel.EventViewModel

public class AffiliateEditDetailsViewModel(
  public val repository: AffiliateRepository,
  shopDescription: String,
  shopUsername: String,
) : EventViewModel(), org.koin.core.component.a_2 {
  public val shopUsername: String = shopUsername

  /**
   * Lazy, so CommonMarker is looked up on first access rather than at construction.
   */
  public val commonMarker: Lazy<Any> = lazy(AffiliateLazyProvider(this, 1))

  /**
   * Starts from the passed description and is the value sent on save. isEnabled starts as true.
   */
  public val description: ParcelableSnapshotMutableState<String> =
    androidx.compose.runtime.u.B(shopDescription, androidx.compose.runtime.f0_2.d)

  public val isEnabled: ParcelableSnapshotMutableState<Boolean> =
    androidx.compose.runtime.u.B(true, androidx.compose.runtime.f0_2.d)

  init {
    this.onCreated()
  }

  public override fun e(): org.koin.core.a_2 = ProductListKt.koinInstance()

  /**
   * description.value is read inside the coroutine when it runs, not at the moment of the call.
   */
  public fun handleClickedSaveAffiliateShopDetails() {
    androidx.lifecycle.p_2.i(this).launch {
      repository.affiliateAddUpdateShop(shopUsername, description.value)
    }
  }
}
