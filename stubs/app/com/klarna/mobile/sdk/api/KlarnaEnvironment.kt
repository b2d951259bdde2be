// Stand-in for the Klarna Mobile SDK's environment choice (see payments/KlarnaPaymentView.kt).
package com.klarna.mobile.sdk.api

enum class KlarnaEnvironment { PLAYGROUND, STAGING, PRODUCTION }
