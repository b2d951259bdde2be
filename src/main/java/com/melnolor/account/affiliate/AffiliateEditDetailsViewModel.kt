package com.melnolor.account.affiliate

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.norvotec.responses.AffiliateShopInfo
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatform
import kotlinx.coroutines.launch
import app.viewmodel.EventViewModel

public class AffiliateEditDetailsViewModel(
  public val repository: AffiliateRepository,
  shopDescription: String,
  shopUsername: String,
) : EventViewModel(), KoinComponent {
  public val shopUsername: String = shopUsername

  /**
   * Lazy, so CommonMarker is looked up on first access rather than at construction.
   */
  public val commonMarker: Lazy<Any> = lazy(AffiliateLazyProvider(this, 1))

  /**
   * Starts from the passed description and is the value sent on save. isEnabled starts as true.
   */
  public val description: MutableState<String> =
    mutableStateOf(shopDescription)

  public val isEnabled: MutableState<Boolean> =
    mutableStateOf(true)

  public override fun getKoin(): Koin = KoinPlatform.getKoin()

  /**
   * description.value is read inside the coroutine when it runs, not at the moment of the call.
   */
  public fun handleClickedSaveAffiliateShopDetails() {
    viewModelScope.launch {
      repository.updateAffiliateShopInfo(AffiliateShopInfo(shopUsername, description.value))
    }
  }
}
