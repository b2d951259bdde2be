package com.melnolor.account.deletion

import androidx.lifecycle.viewModelScope
import androidx.work.impl.model.f_2
import app.viewmodel.EventViewModel
import viewmodel.showError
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

/**
 * Screen state for account deletion. Creating it starts loading customer details and then the
 * order total.
 */
class AccountDeletionViewModel(
    private val resourceProvider: CommonMarker,
    private val sessionManager: CustomerSource,
    private val customerRepository: GetCustomerDetailsUseCase,
    private val orderHistoryRepository: OrderHistoryRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val analyticsTracker: AnalyticEventRepository
) : EventViewModel() {

    private val onLogout = sessionManager::onLogout

    /**
     * Stays null until details load, and stays null if getDetails returns null.
     */
    private val customerDetailsState: MutableStateFlow<CustomerDetails?> =
        MutableStateFlow(null)

    /**
     * Stays null until page 1 of order history loads, and stays null if that fetch throws
     * ApiException.
     */
    private val orderTotalState: MutableStateFlow<Int?> =
        MutableStateFlow(null)

    private val deleteInProgressState =
        MutableStateFlow(false)

    /**
     * Only the two flows above trigger emissions. deleteInProgressState and the labels are read
     * fresh each time either one emits, so a change to deleteInProgressState alone produces no new
     * state.
     */
    val uiState: StateFlow<AccountDeleteUiState> = combine(
        customerDetailsState,
        orderTotalState
    ) { customerDetails, orderTotal ->
        AccountDeleteUiState(
            customerDetails = customerDetails,
            orderTotal = orderTotal,
            isDeleteInProgress = deleteInProgressState.value,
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

    init {
        loadData()
    }

    private fun loadData() {
        // The calls run in sequence, so the order total is only requested after the details call
        // returns. An exception from getDetails ends the coroutine before getOrderTotal runs.
        viewModelScope.launch {
            getCustomerDetails()
            getOrderTotal()
        }
    }

    private suspend fun getCustomerDetails() {
        val customerDetails = customerRepository.getDetails()
        // A null result keeps the current value rather than clearing it.
        if (customerDetails != null) {
            customerDetailsState.value = customerDetails
        }
    }

    private suspend fun getOrderTotal() {
        try {
            // Only page 1 is requested; its count becomes the order total.
            val orderSnapShot = orderHistoryRepository.fetchOrderHistoryByPage(1)
            orderTotalState.value = orderSnapShot.count
        } catch (error: ApiException) {
            ApiExceptionHandler.logError(error, error.message)
            showError(error.displayText(resourceProvider))
        }
    }

    /**
     * Each label comes from f_2.F with its remote config key. This runs for the initial value and
     * again on every uiState emission.
     */
    private fun buildLabels() =
        AccountDeletionLabels(
            appbarTitle = f_2.F(remoteConfigRepository, ACCOUNT_DELETION_APPBAR_TITLE),
            negativeBtnLabel = f_2.F(remoteConfigRepository, ACCOUNT_DELETION_BUTTON_CANCEL),
            positiveBtnLabel = f_2.F(remoteConfigRepository, ACCOUNT_DELETION_BUTTON_DELETE),
            description = f_2.F(remoteConfigRepository, ACCOUNT_DELETION_DESCRIPTION),
            orderFromLabel = f_2.F(remoteConfigRepository, ACCOUNT_DELETION_ORDER_FROM),
            orderTotalLabel = f_2.F(remoteConfigRepository, ACCOUNT_DELETION_TOTAL_ORDER_LABEL),
            warningText = f_2.F(remoteConfigRepository, ACCOUNT_DELETION_WARNING),
            confirmationText = f_2.F(remoteConfigRepository, ACCOUNT_DELETION_CONFIRMATION),
            k1Link = f_2.F(remoteConfigRepository, ACCOUNT_DELETION_K1_BENEFIT),
            k1label = f_2.F(remoteConfigRepository, ACCOUNT_DELETION_K1_HEADING),
            melnolorBenefits = f_2.F(remoteConfigRepository, ACCOUNT_DELETION_MELNOLOR_BENEFITS),
            memberBenefits = f_2.F(remoteConfigRepository, ACCOUNT_DELETION_MEMBER_ONLY_BENEFIT),
            memberLabel = f_2.F(remoteConfigRepository, ACCOUNT_DELETION_MEMBER_ONLY_HEADING),
            process1 = f_2.F(remoteConfigRepository, ACCOUNT_DELETION_PROCESS_1),
            process2 = f_2.F(remoteConfigRepository, ACCOUNT_DELETION_PROCESS_2),
            process3 = f_2.F(remoteConfigRepository, ACCOUNT_DELETION_PROCESS_3),
            process4 = f_2.F(remoteConfigRepository, ACCOUNT_DELETION_PROCESS_4),
            processLabel = f_2.F(remoteConfigRepository, ACCOUNT_DELETION_PROCESS_HEADING),
            qantasBenefits = f_2.F(remoteConfigRepository, ACCOUNT_DELETION_QANTAS_POINTS_BENEFIT),
            qantasLabel = f_2.F(remoteConfigRepository, ACCOUNT_DELETION_QANTAS_POINTS_HEADING),
            snackbarDescription = f_2.F(remoteConfigRepository, ACCOUNT_DELETION_DIALOG_MESSAGE),
            snackbarLabel = f_2.F(remoteConfigRepository, ACCOUNT_DELETION_DIALOG_TITLE),
            snackbarAction = f_2.F(remoteConfigRepository, ACCOUNT_DELETION_DIALOG_BUTTON_LABEL)
        )
}
