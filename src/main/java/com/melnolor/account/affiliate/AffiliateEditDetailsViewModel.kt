package com.melnolor.account.affiliate

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnolor.common.errors.ApiException
import com.melnolor.common.utils.CommonMarker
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
   * Starts from the passed description and is the value sent on save. isEnabled starts from whether it is non-blank.
   */
  public val description: MutableState<String> =
    mutableStateOf(shopDescription)

  public val isEnabled: MutableState<Boolean> =
    mutableStateOf(shopDescription.isNotBlank())

  public override fun getKoin(): Koin = KoinPlatform.getKoin()

  public val initialLoaderVisibility: MutableLiveData<Boolean> = MutableLiveData(false)

  public val contentVisibility: MutableLiveData<Boolean> = MutableLiveData(true)

  public val errorStateVisibility: MutableLiveData<Boolean> = MutableLiveData(false)

  public val errorStateMessage: MutableLiveData<String> = MutableLiveData()

  public val updatedShopDescription: String
    get() = description.value

  /** Saving is only offered for a non-blank description. */
  public val saveButtonEnabled: Boolean
    get() = isEnabled.value

  public fun updateShopDescription(text: String) {
    description.value = text
    isEnabled.value = text.isNotBlank()
  }

  /**
   * description.value is read inside the coroutine when it runs, not at the moment of the call.
   * A saved shop posts Updated; a failure shows the error state with its message.
   */
  public fun handleClickedSaveAffiliateShopDetails() {
    viewModelScope.launch {
      initialLoaderVisibility.value = true
      errorStateVisibility.value = false
      try {
        repository.updateAffiliateShopInfo(AffiliateShopInfo(shopUsername, description.value))
        sendEvent(AffiliateEditDetailsEvent.Updated)
      } catch (e: ApiException) {
        errorStateMessage.value = e.displayText(commonMarker.value as CommonMarker)
        errorStateVisibility.value = true
      } finally {
        initialLoaderVisibility.value = false
      }
    }
  }
}
