/*
 * Holds serializable checkout analytics flags and type labels, starting untracked with default
 * label strings.
 */
package com.melnolor

import java.io.Serializable

internal class CheckoutAnalyticsState : Serializable {
    var addressTypeTracked: Boolean = false
    var contactDetailsTracked: Boolean = false
    var contactDetailsType: String? = "Default Info"
    var addressType: String? = "Default"
}
