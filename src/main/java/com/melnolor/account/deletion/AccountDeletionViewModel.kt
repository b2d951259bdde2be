/*
 * Drives the account deletion screen. On creation it loads the customer's details and then the
 * first page of order history, and combines both into one UI state whose labels are remote config
 * strings. A plain flow, toggled by showDetails and hideDetails, switches between the overview
 * step and the details step. Deleting calls the customer source to delete the account and then log
 * out, shows an overlay loader for the whole request, and reports the outcome as a one-off event.
 * ApiException failures from loading or deleting are logged and turned into display text through
 * the resource provider.
 */
package com.melnolor.account.deletion

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel.EventViewModel
import app.config.RemoteConfigRepository
import com.melnolor.account.contactdetails.CustomerDetails
import com.melnolor.account.contactdetails.GetCustomerDetailsUseCase
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.ApiExceptionHandler
import com.melnolor.common.utils.CommonMarker
import com.melnolor.orderhistory.OrderHistoryRepository
import com.norvotec.config.FirebaseRemoteConfigStringKey.*
import customer.CustomerSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AccountDeletionViewModel(
    private val resourceProvider: CommonMarker,
    private val customerSource: CustomerSource,
    private val getCustomerDetailsUseCase: GetCustomerDetailsUseCase,
    private val orderHistoryRepository: OrderHistoryRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val analyticsTracker: AnalyticEventRepository
) : EventViewModel() {

    /**
     * Stays null until the details use case returns a non-null result.
     */
    private val customerDetailsState: MutableStateFlow<CustomerDetails?> =
        MutableStateFlow(null)

    /**
     * Null until the order history request succeeds, and stays null if it fails, so the UI then
     * gets a null totalOrder.
     */
    private val orderTotalState: MutableStateFlow<Int?> =
        MutableStateFlow(null)

    private val deleteInProgressState =
        MutableStateFlow(false)

    /**
     * Only the two flows above trigger emissions. The labels are read fresh each time either one
     * emits.
     */
    val uiState: StateFlow<AccountDeleteUiState> = combine(
        customerDetailsState,
        orderTotalState
    ) { customerDetails, orderTotal ->
        AccountDeleteUiState(
            name = customerDetails?.name,
            email = customerDetails?.email,
            avatar = customerDetails?.avatar,
            totalOrder = orderTotal,
            labels = buildLabels()
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = AccountDeleteUiState(
            null,
            null,
            null,
            null,
            buildLabels()
        )
    )

    /** False shows the overview step, true the details step with the final delete button. */
    val shouldShowDetails = MutableStateFlow(false)

    /**
     * True only while deleteAccount's request runs.
     */
    val overlayLoaderVisibility = MutableLiveData(false)

    val contentVisibility = MutableLiveData(true)

    init {
        // Loading starts as soon as the view model is built. The state flows fill even before
        // anything collects the lazily started uiState.
        loadData()
    }

    fun showDetails() {
        shouldShowDetails.value = true
    }

    fun hideDetails() {
        shouldShowDetails.value = false
    }

    fun cancel() {
        sendEvent(AccountDeletionEvent.Cancel)
    }

    /**
     * Deletes the account and then signs out; the loader covers the whole request. A failed
     * deletion posts its message and leaves the customer signed in.
     */
    fun deleteAccount() {
        // Runs in viewModelScope, so clearing the view model cancels the request, and the finally
        // block still runs then.
        viewModelScope.launch {
            deleteInProgressState.value = true
            overlayLoaderVisibility.value = true
            try {
                customerSource.deleteAccount()
                customerSource.logout()
                sendEvent(AccountDeletionEvent.Success)
            } catch (error: ApiException) {
                // Only ApiException is caught here. Any other exception skips both the Success and
                // Failure events but still resets the loader in finally.
                ApiExceptionHandler.logError(error, error.message)
                // The message is sent as a one-off event rather than kept in state, so it is shown
                // once.
                sendEvent(AccountDeletionEvent.Failure(error.displayText(resourceProvider)))
            } finally {
                // Reset in finally so a failed or cancelled request never leaves the loader
                // covering the screen.
                deleteInProgressState.value = false
                overlayLoaderVisibility.value = false
            }
        }
    }

    private fun loadData() {
        viewModelScope.launch {
            // These run in sequence in one coroutine: the order history request starts only after
            // the details call returns.
            getCustomerDetails()
            getOrderTotal()
        }
    }

    private suspend fun getCustomerDetails() {
        val customerDetails = getCustomerDetailsUseCase.getDetails()
        // A null result is ignored, so any earlier value stays in place.
        if (customerDetails != null) {
            customerDetailsState.value = customerDetails
        }
    }

    private suspend fun getOrderTotal() {
        try {
            // Only page 1 is requested, and the snapshot's count is used as the total. For
            // example, a count of 12 shows as totalOrder 12 in uiState.
            val orderSnapShot = orderHistoryRepository.fetchOrderHistoryByPage(1)
            orderTotalState.value = orderSnapShot.count
        } catch (error: ApiException) {
            ApiExceptionHandler.logError(error, error.message)
            // The details and a null total still render alongside the error message.
            showError(this@AccountDeletionViewModel, error.displayText(resourceProvider))
        }
    }

    /**
     * Each label is the remote config string for its key. This runs for the initial value and
     * again on every uiState emission.
     */
    private fun buildLabels() =
        AccountDeletionLabels(
            appBarTitle = remoteConfigRepository.getString(ACCOUNT_DELETION_APPBAR_TITLE),
            buttonCancel = remoteConfigRepository.getString(ACCOUNT_DELETION_BUTTON_CANCEL),
            buttonDelete = remoteConfigRepository.getString(ACCOUNT_DELETION_BUTTON_DELETE),
            description = remoteConfigRepository.getString(ACCOUNT_DELETION_DESCRIPTION),
            orderFrom = remoteConfigRepository.getString(ACCOUNT_DELETION_ORDER_FROM),
            totalOrderLabel = remoteConfigRepository.getString(ACCOUNT_DELETION_TOTAL_ORDER_LABEL),
            warning = remoteConfigRepository.getString(ACCOUNT_DELETION_WARNING),
            confirmation = remoteConfigRepository.getString(ACCOUNT_DELETION_CONFIRMATION),
            k1Benefit = remoteConfigRepository.getString(ACCOUNT_DELETION_K1_BENEFIT),
            k1Heading = remoteConfigRepository.getString(ACCOUNT_DELETION_K1_HEADING),
            melnolorBenefits = remoteConfigRepository.getString(ACCOUNT_DELETION_MELNOLOR_BENEFITS),
            memberOnlyBenefit = remoteConfigRepository.getString(ACCOUNT_DELETION_MEMBER_ONLY_BENEFIT),
            memberOnlyHeading = remoteConfigRepository.getString(ACCOUNT_DELETION_MEMBER_ONLY_HEADING),
            process1 = remoteConfigRepository.getString(ACCOUNT_DELETION_PROCESS_1),
            process2 = remoteConfigRepository.getString(ACCOUNT_DELETION_PROCESS_2),
            process3 = remoteConfigRepository.getString(ACCOUNT_DELETION_PROCESS_3),
            process4 = remoteConfigRepository.getString(ACCOUNT_DELETION_PROCESS_4),
            processHeading = remoteConfigRepository.getString(ACCOUNT_DELETION_PROCESS_HEADING),
            qantasPointsBenefit = remoteConfigRepository.getString(ACCOUNT_DELETION_QANTAS_POINTS_BENEFIT),
            qantasPointsHeading = remoteConfigRepository.getString(ACCOUNT_DELETION_QANTAS_POINTS_HEADING),
            dialogMessage = remoteConfigRepository.getString(ACCOUNT_DELETION_DIALOG_MESSAGE),
            dialogTitle = remoteConfigRepository.getString(ACCOUNT_DELETION_DIALOG_TITLE),
            dialogButtonLabel = remoteConfigRepository.getString(ACCOUNT_DELETION_DIALOG_BUTTON_LABEL)
        )
}
