/*
 * Turns each emitted list of PaymentConfig options into one state for express payment and forwards
 * it downstream. The result is either CreditsPlaceholder or ExpressPaymentAvailable, which holds
 * the features that pass the filters.
 */
package com.melnolor.checkout.overview

import com.melnolor.checkout.payment.ExistingCardOption
import com.melnolor.checkout.payment.PaymentConfig
import com.melnolor.expresscheckout.model.CheckoutPaymentMethodCard
import config.RemoteConfig
import app.config.RemoteConfigRepository
import kotlinx.coroutines.flow.FlowCollector

internal class ExpressPaymentStateCollector(
    private val downstream: FlowCollector<Any>,
    remoteConfig: RemoteConfigRepository
) : FlowCollector<Any?> {
    private val remoteConfig: RemoteConfig = remoteConfig

    override suspend fun emit(value: Any?) {
        val options = value as List<PaymentConfig>
        // This is true when any saved card option wraps a CheckoutPaymentMethodCard.
        val hasExistingCard =
            options.count { it is ExistingCardOption && it.method is CheckoutPaymentMethodCard } != 0
        // When such a card exists, the pipeline is skipped and the state is CreditsPlaceholder.
        val state = if (hasExistingCard) {
            CreditsPlaceholder
        } else {
            // This path keeps ExistingCardOption entries, maps them with
            // CheckoutOverviewFunction(3), keeps ExpressCheckoutFeature results and applies two
            // more filters. An empty result also falls back to CreditsPlaceholder.
            options
                .asSequence()
                .filter(ExistingCardOptionFilter)
                .map(CheckoutOverviewFunction(3))
                .filter(ExpressCheckoutFeatureFilter)
                .filter(CheckoutOverviewFunction(4))
                .filter(CheckoutOverviewCallback(remoteConfig as RemoteConfigRepository, 1))
                .toList()
                .let { features ->
                    if (features.isNotEmpty()) ExpressPaymentAvailable(features) else CreditsPlaceholder
                }
        }
        downstream.emit(state)
    }
}
