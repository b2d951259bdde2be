package com.melnolor.account.contactdetails.phone

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.melnolor.common.utils.ResourceStringProvider
import com.melnolor.R
import com.melnolor.common.utils.ValidationUtils
import kotlinx.coroutines.launch

/**
 * Stores the typed password in the given state.
 */
internal fun updatePasswordValue(password: MutableState<String>): (String) -> Unit = { value ->
    password.value = value
}

/**
 * Validates the entered phone; asks for the password when the account needs it,
 * otherwise updates the phone right away.
 */
internal fun submitPhone(viewModel: PhoneEditViewModel): (String) -> Unit = { enteredPhone ->
    when {
        // The format check runs first, so a malformed number reports as invalid even if it equals
        // the current phone.
        !ValidationUtils.isValidPhoneNumber(enteredPhone) -> viewModel.errorLiveData.setValue((viewModel.resourceProvider as ResourceStringProvider).getString(R.string.phone_error_invalid))
        // This is an exact string match, so the same number written in another format passes this
        // check.
        enteredPhone == viewModel.currentPhone -> viewModel.errorLiveData.setValue((viewModel.resourceProvider as ResourceStringProvider).getString(R.string.phone_error_same_as_old_phone))
        // Only a valid, changed phone gets here. Nothing is saved yet; the phone travels in the
        // event.
        viewModel.state?.hasPassword == true -> viewModel.eventBus.setValue(
            NavigateToPasswordVerification(
                phone = enteredPhone
            )
        )
        else -> {
            // Refreshing starts before the launch. The update runs in viewModelScope and is
            // cancelled if the view model is cleared.
            viewModel.startRefreshing()
            viewModel.viewModelScope.launch { viewModel.updatePhone(enteredPhone) }
        }
    }
}

/**
 * Validates the password and then verifies it and updates the phone.
 */
internal fun submitPassword(viewModel: PhoneEditVerificationViewModel): (String) -> Unit = { password ->
    when {
        // A password that fails local validation never reaches verifyAndUpdatePhone.
        !ValidationUtils.isValidPassword(password) -> viewModel.errorLiveData.setValue((viewModel.resourceProvider as ResourceStringProvider).getString(R.string.error_invalid_password))
        else -> {
            viewModel.startRefreshing()
            viewModel.viewModelScope.launch { viewModel.verifyAndUpdatePhone(password) }
        }
    }
}

/**
 * Forwards each phone change to the given callback.
 */
internal fun forwardPhoneChange(onPhoneChanged: (String) -> Unit): (String) -> Unit = { enteredPhone ->
    onPhoneChanged(enteredPhone)
}
