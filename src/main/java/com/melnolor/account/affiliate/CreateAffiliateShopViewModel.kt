package com.melnolor.account.affiliate

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.z1_2
import com.google.firebase.b_2
import com.melnolor.common.utils.ResourceRepository
import com.norvotec.api.ApiResult
import com.norvotec.api.ApiResultError
import com.norvotec.api.ApiResultSuccess
import com.norvotec.refactorresponse.CreateAffiliateShopErrorResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * Keeps two error layers per field. The flows hold the latest validation result; the mutable
 * states hold what the fields display.
 */
class CreateAffiliateShopViewModel(
    val resources: ResourceRepository,
    val customerManager: CustomerManager,
) : EventViewModel() {
    val usernameErrorFlow = MutableStateFlow("")
    val websiteErrorFlow = MutableStateFlow("")

    val usernameInput = mutableStateOf("")
    val usernameError = mutableStateOf("")

    val websiteInput = mutableStateOf("")
    val websiteError = mutableStateOf("")

    /**
     * True only when both validation errors are empty. It starts false and is shared eagerly, so
     * it holds a value before anything collects it.
     */
    val isInputValidState =
        combine(usernameErrorFlow, websiteErrorFlow) { usernameError, websiteError ->
            usernameError.isEmpty() && websiteError.isEmpty()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Validates the empty inputs at once, so the flows and isInputValidState reflect them before
     * any typing. The displayed errors stay blank.
     */
    init {
        validateUsername()
        validateWebsite()
    }

    fun validateUsername() {
        usernameErrorFlow.value =
            if (!z1_2.H(usernameInput.value)) {
                b_2.M(R.string.error, resources)
            } else {
                ""
            }
    }

    fun validateWebsite() {
        websiteErrorFlow.value =
            if (!z1_2.H(websiteInput.value)) {
                b_2.M(R.string.error_website, resources)
            } else {
                ""
            }
    }

    /**
     * On success, loading stays visible until fetchCustomer returns, then the sheet is dismissed.
     */
    suspend fun handleResponse(createAffiliateResponse: ApiResult) {
        when (createAffiliateResponse) {
            is ApiResultSuccess -> {
                customerManager.fetchCustomer()
                hideLoading()
                sendEvent(AffiliateNoneDestination.DismissCreateAffiliateShop)
            }

            is ApiResultError -> {
                hideLoading()
                // Expects errorValue to be a CreateAffiliateShopErrorResponse; any other type
                // makes this cast throw.
                val errResponse = createAffiliateResponse.errorValue as CreateAffiliateShopErrorResponse
                val errorMessage =
                    when {
                        // The duplicate-username reply is matched by its exact text and replaced
                        // with a local string. Other errors show usernameOrDetail, or the generic
                        // string when that is null.
                        errResponse
                            .username
                            .contains(
                                "Influencer with this username already exists.",
                            ) -> {
                            b_2.M(R.string.error_username_taken, resources)
                        }

                        else -> {
                            errResponse
                                .usernameOrDetail ?: b_2.M(R.string.error_generic, resources)
                        }
                    }
                sendEvent(AffiliateNoneDestination.ShowError(errorMessage))
            }
        }
    }
}
