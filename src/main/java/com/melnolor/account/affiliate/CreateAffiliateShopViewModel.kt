/*
 * Holds the shop form's input, validation and submission. Each field has an error flow that
 * validation updates on every edit, and a separate shown error that changes only on focus and
 * unfocus, so an error appears after the user leaves a field. isInputValidState combines the two
 * flows. createShop sends both inputs through customerManager, and handleResponse turns the reply
 * into an event.
 */
package com.melnolor.account.affiliate

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.viewmodel.EventViewModel
import com.melnolor.R
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.api.K3Response
import com.norvotec.refactorresponse.CreateAffiliateShopErrorResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import customer.CustomerSource

class CreateAffiliateShopViewModel(
    val resources: ResourceResolver,
    val customerManager: CustomerSource,
) : EventViewModel() {
    /**
     * Current validation results, kept apart from the shown errors below; an empty string means
     * the field is valid.
     */
    val usernameErrorFlow = MutableStateFlow("")
    val websiteErrorFlow = MutableStateFlow("")

    val usernameInput = mutableStateOf("")
    val usernameError = mutableStateOf("")

    val websiteInput = mutableStateOf("")
    val websiteError = mutableStateOf("")

    /**
     * True only when both flows hold an empty string; Eagerly collects from creation, starting at
     * false.
     */
    val isInputValidState =
        combine(usernameErrorFlow, websiteErrorFlow) { usernameError, websiteError ->
            usernameError.isEmpty() && websiteError.isEmpty()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Both inputs start empty, so both flows get an error message here and isInputValidState stays
     * false until each field has non-blank text.
     */
    init {
        validateUsername()
        validateWebsite()
    }

    fun validateUsername() {
        // A blank value such as "   " yields the error text; "a" yields an empty string.
        usernameErrorFlow.value =
            if (!usernameInput.value.isNotBlank()) {
                resources.getString(R.string.error)
            } else {
                ""
            }
    }

    fun validateWebsite() {
        websiteErrorFlow.value =
            if (!websiteInput.value.isNotBlank()) {
                resources.getString(R.string.error_website)
            } else {
                ""
            }
    }

    /** The create screen's names for the two fields: the shop name and its details. */
    val shopName: String get() = usernameInput.value
    val shopDescription: String get() = websiteInput.value
    val shopNameErrorMessageToShow: String get() = usernameError.value
    val shopDescriptionErrorMessageToShow: String get() = websiteError.value
    val overlayLoaderVisibility: LiveData<Boolean> get() = loading

    fun onShopNameTextChange(text: String) {
        usernameInput.value = text
        validateUsername()
    }

    fun onShopDescriptionTextChange(text: String) {
        websiteInput.value = text
        validateWebsite()
    }

    // A focused field hides its error; leaving it validates again and shows the result.
    fun shopNameOnFocus() { usernameError.value = "" }
    fun shopNameOnUnfocus() {
        validateUsername()
        usernameError.value = usernameErrorFlow.value
    }
    fun shopDescriptionOnFocus() { websiteError.value = "" }
    fun shopDescriptionOnUnfocus() {
        validateWebsite()
        websiteError.value = websiteErrorFlow.value
    }

    /** Sends the shop's name and details; handleResponse reports the outcome. */
    fun createShop() {
        // Set before the launch so the loader shows at once; each branch of handleResponse sets it
        // back to false.
        loading.value = true
        viewModelScope.launch {
            handleResponse(customerManager.createAffiliateShop(usernameInput.value, websiteInput.value))
        }
    }

    suspend fun handleResponse(createAffiliateResponse: K3Response<Unit, CreateAffiliateShopErrorResponse>) {
        when (createAffiliateResponse) {
            is K3Response.Success -> {
                // The customer is fetched again before loading ends, so ShopCreated is sent only
                // after that call returns.
                customerManager.fetchCustomer()
                loading.value = false
                sendEvent(CreateAffiliateShopEvent.ShopCreated)
            }

            is K3Response.Error -> {
                loading.value = false
                val errResponse = createAffiliateResponse.errorValue
                val errorMessage =
                    when {
                        // A username message containing this exact text maps to the localized
                        // taken message; a null username skips this branch through the == true
                        // check. Otherwise usernameOrDetail is shown, or the generic error when it
                        // is null.
                        errResponse
                            .username
                            ?.contains(
                                "Influencer with this username already exists.",
                            ) == true -> {
                            resources.getString(R.string.error_username_taken)
                        }

                        else -> {
                            errResponse
                                .usernameOrDetail ?: resources.getString(R.string.error_generic)
                        }
                    }
                sendEvent(CreateAffiliateShopEvent.Error(errorMessage))
            }
        }
    }
}
