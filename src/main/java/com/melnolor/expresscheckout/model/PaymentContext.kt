/*
 * Bundles the application, checkout repository, API client, environment provider and current order
 * into one immutable value, so payment code can take a single argument.
 */
package com.melnolor.expresscheckout.model

import android.app.Application
import com.melnolor.checkout.CheckoutRepository
import com.norvotec.api.ApiClient
import com.norvotec.api.EnvironmentProvider
import com.norvotec.refactormodel.RefactorOrder

data class PaymentContext(
    val app: Application,
    val repo: CheckoutRepository,
    val apiClient: ApiClient,
    val order: RefactorOrder,
    val environmentProvider: EnvironmentProvider,
)
