/*
 * Validates an entered email, then looks up the account kind and reports it as a one-off event.
 * validateAndGoToNext checks the format first; a failing check sets the observable error message,
 * which onFocused clears. A passing address is HTML-encoded and looked up in a coroutine tied to
 * the view model, with the overlay loader shown until the response or an API failure arrives. The
 * returned user type picks the posted LoginStartEvent.
 */
package com.melnolor.auth.loginstart

import androidx.core.text.htmlEncode
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnolor.common.base.BaseEventViewModel
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors
import com.melnolor.common.utils.FieldValidator
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.managers.CustomerManager
import com.norvotec.refactorresponse.UserType
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class LoginStartViewModel :
  BaseEventViewModel<LoginStartEvent>(),
  KoinComponent {

  private val mutableErrorMessage = MutableLiveData<String?>()
  val resourceResolver: ResourceResolver by inject()

  val errorMessage = mutableErrorMessage as LiveData<String?>

  /**
   * Returns false and sets the error text when the format check fails; a valid address leaves any
   * earlier message in place.
   */
  fun validateEmail(emailAddress: String): Boolean {
    var isEmailValid = true
    if (!FieldValidator.isEmailValid(emailAddress)) {
      mutableErrorMessage.value = "Invalid email address"
      isEmailValid = false
    }
    return isEmailValid
  }

  fun validateAndGoToNext(emailAddress: String) {
    if (validateEmail(emailAddress)) {
      // Perform HTML encoding to escape potentially unsafe characters
      val encodedEmailAddress = emailAddress.htmlEncode()
      checkIfAccountExists(encodedEmailAddress)
    }
  }

  fun onFocused() {
    mutableErrorMessage.value = null
  }

  /**
   * The encoded address, not the raw input, is sent to the lookup and carried in the posted event.
   */
  private fun checkIfAccountExists(emailAddress: String) {
    viewModelScope.launch {
      try {
        showOverlayLoader()
        val userTypeResponse = CustomerManager.getUserType(emailAddress)
        val userType = userTypeResponse.userType
        showContent()

        when {
          userType == UserType.UNKNOWN -> postEvent(LoginStartEvent.NewAccount(emailAddress))
          userType == UserType.EMAIL || userType == UserType.SOCIAL || userType == UserType.PRIMARY_PHONE ||
            userType == UserType.ONE_TIME_LINK -> {
            postEvent(LoginStartEvent.ExistingAccount(emailAddress, userTypeResponse.orderedLoginTypes))
          }
          userType == UserType.SHADOW -> postEvent(LoginStartEvent.ShadowAccount(emailAddress))
          else -> {
            val exception = IllegalStateException("Unexpected user type received from response: $userType")
            Errors._recordError(exception)
            postEvent(LoginStartEvent.Error(""))
          }
        }
      } catch (e: ApiException) {
        Errors.recordApiException(e)
        showContent()
        postEvent(LoginStartEvent.Error(e.displayText(resourceResolver)))
      }
    }
  }
}
