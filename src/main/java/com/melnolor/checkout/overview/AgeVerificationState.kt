/*
 * Chooses how the checkout overview shows age verification for an order. Orders without an age
 * check get NotApplicable, so showSelected only matters when a check applies. Otherwise
 * showSelected picks a read-only date-of-birth summary whose click emits an event, or an inline
 * editor backed by a new AgeVerificationViewModel.
 */
package com.melnolor.checkout.overview

import com.melnolor.checkout.AgeVerificationViewModel
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.api.ApiClient
import com.norvotec.refactormodel.RefactorOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

internal fun ageVerificationState(
    order: RefactorOrder,
    showSelected: Boolean,
    scope: CoroutineScope,
    resourceResolver: ResourceResolver,
    events: MutableSharedFlow<CheckoutOverviewViewModel.Event>,
    apiClient: ApiClient,
): CheckoutOverviewViewModel.AgeVerificationState =
    when {
        !order.hasAgeCheck -> CheckoutOverviewViewModel.AgeVerificationState.NotApplicable
        // The inline editor saves a new date of birth through the API and throws
        // IllegalStateException if the response has no order.
        showSelected -> CheckoutOverviewViewModel.AgeVerificationState.Selected(
            order.customerDobDate,
            { events.tryEmit(CheckoutOverviewViewModel.Event.SelectedDobClicked) },
        )
        else -> CheckoutOverviewViewModel.AgeVerificationState.InlineEdit(
            AgeVerificationViewModel(
                scope,
                resourceResolver,
                order.customerDobDate,
                { dob -> checkNotNull(apiClient.apiService.updateOrderDob(dob).order) },
            ),
        )
    }
