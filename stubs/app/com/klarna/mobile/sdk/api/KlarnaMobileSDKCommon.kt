// Stand-in for the Klarna Mobile SDK's global settings (see payments/KlarnaPaymentView.kt).
package com.klarna.mobile.sdk.api

object KlarnaMobileSDKCommon {
    @JvmStatic
    var loggingLevel: KlarnaLoggingLevel = KlarnaLoggingLevel.Off
}
