package com.melnolor.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melnolor.location.AddressCallbacks

/**
 * ViewModel for the enter-postcode dialog.
 *
 * Manages postcode text state, validation, and async location lookup via [AddressCallbacks].
 * Communicates with the UI exclusively through [LiveData]; it holds no reference to
 * any UI component.
 *
 * @param initialPostcode pre-fills [postcodeText]; an empty string is used when null.
 * @param title displayed as the dialog header.
 */
class EnterPostcodeDialogViewModel(
    initialPostcode: String?,
    val title: String?,
) : ViewModel(), AddressCallbacks {

    /**
     * Null becomes an empty string, so [postcodeText] starts non-null.
     */
    private val mutablePostcodeText = MutableLiveData(initialPostcode ?: "")
    val postcodeText: LiveData<String> = mutablePostcodeText

    private val mutableIsLoadingLocation = MutableLiveData(false)
    val isLoadingLocation: LiveData<Boolean> = mutableIsLoadingLocation

    private val mutableShowPermissionDeniedMessage = MutableLiveData(false)
    /** True once the user has permanently denied location permission. */
    val showPermissionDeniedMessage: LiveData<Boolean> = mutableShowPermissionDeniedMessage

    private val mutableValidationError = MutableLiveData<String?>()
    val validationError: LiveData<String?> = mutableValidationError

    private val mutableLocationError = MutableLiveData<String?>()
    val locationError: LiveData<String?> = mutableLocationError

    private val mutableOnShowPermissionPrompt = MutableLiveData<Unit?>()
    /** Emits a signal when the location permission prompt should be shown. */
    val onShowPermissionPrompt: LiveData<Unit?> = mutableOnShowPermissionPrompt

    private val mutableOnFinishWithPostcode = MutableLiveData<String?>()
    /** Emits the postcode once a valid one has been saved, including one found by location lookup. */
    val onFinishWithPostcode: LiveData<String?> = mutableOnFinishWithPostcode

    // --- AddressCallbacks ---

    override fun onDidFindPostCode(postcode: String) {
        // Loading is cleared before validation, so the spinner stops even when the found postcode
        // is rejected.
        mutableIsLoadingLocation.postValue(false)
        savePostcode(postcode)
    }

    override fun onStartedFindingPostCode() {
        // postValue lets these callbacks run on any thread. Values posted before the main thread
        // runs are merged, so observers see only the last one.
        mutableIsLoadingLocation.postValue(true)
    }

    override fun onFailedToFindPostCode() {
        mutableIsLoadingLocation.postValue(false)
        mutableLocationError.postValue("Could not find your location")
    }

    // --- Public actions ---

    /**
     * Clears any previous permission-denied message and signals that the permission
     * prompt should be shown.
     */
    fun onGetLocationRequested() {
        // Hides a stale denial message before the prompt is shown again.
        mutableShowPermissionDeniedMessage.postValue(false)
        mutableOnShowPermissionPrompt.postValue(Unit)
    }

    /** Signals that the permission-denied message should be shown via [showPermissionDeniedMessage]. */
    fun onPermissionPermanentlyDenied() {
        mutableShowPermissionDeniedMessage.postValue(true)
    }

    /**
     * Validates [postcode] and signals [onFinishWithPostcode] if it is 4 characters long;
     * otherwise updates [postcodeText] and posts a [validationError].
     */
    fun savePostcode(postcode: String) {
        // Only the length is checked: exactly 4 characters passes. On success [postcodeText] is
        // left unchanged.
        if (postcode.length == 4) {
            mutableOnFinishWithPostcode.postValue(postcode)
        } else {
            // A rejected postcode is written back so the field shows what failed, including one
            // found by location lookup.
            mutablePostcodeText.postValue(postcode)
            mutableValidationError.postValue("Postcode must be 4 digits")
        }
    }
}
