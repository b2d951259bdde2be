/*
 * Supplies the account screen with its list of visible section items. It combines four sources:
 * the repository's sections, the customer loading state, the homeRepository state and the
 * notification badge state. Each change reruns buildSections, which filters sections by their
 * visibility flags and maps the rest to list items. The init block starts loading the customer
 * even before anything collects the list.
 */
package com.melnolor.account.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melnolor.account.AccountSectionsRepository
import com.melnolor.account.model.Visibility
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.common.utils.CommonMarker
import com.melnolor.customer.CustomerManager.CustomerSignInState
import com.melnolor.loading.ContentState
import com.melnolor.loading.IdleLoadingState
import com.melnolor.loading.LoadingState
import com.melnolor.manager.NotificationBadgeState
import com.melnolor.manager.NotificationBadgeStateWithListener
import com.melnolor.PushNotificationsManager
import com.norvotec.api.EnvironmentProvider
import com.norvotec.refactormodel.RefactorCustomer
import customer.CustomerSource

import androidx.work.impl.model.f_2

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AccountViewModel(
    repository: AccountSectionsRepository,
    internal val customerManager: CustomerSource<RefactorCustomer>,
    internal val apiClient: EnvironmentProvider,
    internal val analyticEventRepository: AnalyticEventRepository,
    notificationManager: NotificationBadgeStateWithListener,
    internal val homeRepository: PushNotificationsManager,
    private val resourceProvider: CommonMarker
) : ViewModel() {
    init {
        // A customer load starts only in the SignedIn and Default states; any other sign-in state
        // starts no load here.
        when (customerManager.signInState) {
            CustomerSignInState.SignedIn, CustomerSignInState.Default -> {
                viewModelScope.launch { customerManager.loadCustomer() }
            }

            else -> Unit
        }
    }

    /**
     * The combine waits until all four flows have emitted, and starts lazily on the first
     * collector. Until then the value uses IdleLoadingState, which yields a null customer, so only
     * sections shown to a logged-out non-member appear.
     */
    val sections: StateFlow<List<AccountListItem>> = combine(
        repository.getSectionsFlow(), customerManager.loadingStateFlow, homeRepository.state, notificationManager.badgeState
    ) { sections, customerState, permissionState, notificationBadgeState ->
        buildSections(sections, customerState, permissionState, notificationBadgeState)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = buildSections(
            sections = repository.getSectionsFlow().value,
            customerState = IdleLoadingState,
            permissionState = homeRepository.state.value,
            notificationBadgeState = notificationManager.badgeState.value
        )
    )

    /**
     * The single extra buffer slot lets tryEmit hold one pending event for a slow collector before
     * it fails.
     */
    val events = MutableSharedFlow<AccountUpdateEvent>(extraBufferCapacity = 1)

    private fun isVisible(
        visibility: Visibility,
        customer: RefactorCustomer?,
    ): Boolean {
        // Gates apply in order: the Android flag, then the signed-in status, then membership, and
        // any false gate gives false. Example: showForAndroid is true and the customer is null, so
        // the result is showForLoggedOut; if that is true, the null isClubMember falls through to
        // showForNonK1Member.
        var isVisible = false
        if (visibility.showForAndroid) {
            // Logged-in needs a non-null customer that f_2.I accepts; a null customer counts as
            // logged out.
            isVisible = if (customer != null && f_2.I(customer)) {
                visibility.showForLoggedIn
            } else {
                visibility.showForLoggedOut
            }
        }

        if (isVisible) {
            isVisible = if (customer?.isClubMember == true) {
                visibility.showForK1Member
            } else {
                visibility.showForNonK1Member
            }
        }

        return isVisible
    }

    private fun buildSections(
        sections: List<AccountSection>,
        customerState: LoadingState<*>,
        permissionState: LoadingState<*>,
        notificationBadgeState: NotificationBadgeState?,
    ): List<AccountListItem> {
        // The customer is null unless the state is a ContentState, so every other state shows the
        // logged-out view.
        val customer = (customerState as? ContentState<*>)?.data as RefactorCustomer?
        return sections.asSequence().filter { section ->
            isVisible(
                visibility = section.visibility,
                customer = customer
            )
        }.map { section ->
            section.toAccountListItem(
                customer = customer,
                customerState = customerState,
                notificationBadgeState = notificationBadgeState,
                permissionState = permissionState
            )
        }.toList()
    }
}
