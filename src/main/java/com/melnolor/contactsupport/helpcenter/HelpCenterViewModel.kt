/*
 * Loads the contact-support lists once, when the model is created, and publishes the questions for
 * one delivery stage together with a matching subtitle through LiveData. The stage comes from
 * beforeAfterArrival, and the matching list is found by its visibility. If the fetch throws an
 * ApiException, it is recorded and posted as an ApiError with a resolved message. Taps are turned
 * into events for the screen: back navigation, or opening a question together with the customer
 * and order context passed to the constructor.
 */
package com.melnolor.contactsupport.helpcenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnolor.R
import com.melnolor.common.base.BaseEventViewModel
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors
import com.melnolor.common.models.common.ApiError
import com.melnolor.contactsupport.ContactSupportRepository
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorOrderHistoryItem
import com.norvotec.refactormodel.RefactorZendeskQuestion
import com.norvotec.refactormodel.RestContactSupportList
import kotlinx.coroutines.launch

class HelpCenterViewModel(
  private val customer: RefactorCustomer,
  private val orderHistory: RefactorOrderHistory,
  private val orderHistoryItem: RefactorOrderHistoryItem,
  private val beforeAfterArrival: String,
  private val stringResolver: (stringRes: Int) -> String,
) : BaseEventViewModel<HelpCenterEvent>() {

  private val _subtitleText = MutableLiveData<String>()
  val subtitleText: LiveData<String>
    get() = _subtitleText

  private val _questions = MutableLiveData<List<RefactorZendeskQuestion>>()
  val questions: LiveData<List<RefactorZendeskQuestion>>
    get() = _questions

  init {
    // Launching in viewModelScope means the fetch is cancelled if the model is cleared before it
    // finishes.
    viewModelScope.launch {
      try {
        val contactSupportList = ContactSupportRepository.fetchContactSupportList()
        // Any other value for beforeAfterArrival posts nothing, so both LiveData stay empty.
        when (beforeAfterArrival) {
          "BEFORE_ARRIVAL" -> {
            // find returns the first list with this visibility. If there is none, neither the
            // subtitle nor the questions are posted.
            val beforeArrivalZendeskList = contactSupportList.find {
              it.visibility == RestContactSupportList.Visibility.BeforeDelivery
            }
            if (beforeArrivalZendeskList != null) {
              // postValue queues the update for the main thread, so observers see the new value a
              // little later.
              _subtitleText.postValue(stringResolver(R.string.subtitle_before_arrives))
              _questions.postValue(beforeArrivalZendeskList.questions)
            }
          }
          "AFTER_ARRIVAL" -> {
            val afterArrivalZendeskList = contactSupportList.find {
              it.visibility == RestContactSupportList.Visibility.AfterDelivery
            }
            if (afterArrivalZendeskList != null) {
              _subtitleText.postValue(stringResolver(R.string.subtitle_after_arrives))
              _questions.postValue(afterArrivalZendeskList.questions)
            }
          }
        }
      } catch (e: ApiException) {
        Errors.recordApiException(e)
        // The error text is built through stringResolver, the same resolver used for the
        // subtitles.
        postApiError(ApiError(e.displayText(stringResolver)))
      }
    }
  }

  fun backClicked() {
    postEvent(HelpCenterEvent.GoBack)
  }

  /**
   * The event carries the constructor's customer and order objects unchanged, together with the
   * tapped question.
   */
  fun zendeskQuestionClicked(zendeskQuestion: RefactorZendeskQuestion) {
    postEvent(
      HelpCenterEvent.GoToZendeskQuestion(
        customer,
        orderHistory,
        orderHistoryItem,
        zendeskQuestion
      )
    )
  }
}
