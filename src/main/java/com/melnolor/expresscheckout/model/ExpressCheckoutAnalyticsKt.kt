/*
 * Compose local for the checkout analytics; reads give null unless a provider sets it.
 */
@file:JvmName("ExpressCheckoutAnalyticsKt")

package com.melnolor.expresscheckout.model

import androidx.compose.runtime.compositionLocalOf

val LocalCheckoutAnalytics = compositionLocalOf<ExpressCheckoutAnalytics?> { null }
