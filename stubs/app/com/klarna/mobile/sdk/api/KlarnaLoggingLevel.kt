// Stand-in for the Klarna Mobile SDK's logging level (see payments/KlarnaPaymentView.kt).
package com.klarna.mobile.sdk.api

enum class KlarnaLoggingLevel { Off, Error, Verbose }
