/*
 * Events that show a license text in a dialog or open a license URL.
 */
package com.melnolor.account.acknowledge

sealed class AcknowledgementEvent {

    data class ShowLicenseInDialog(val message: String) : AcknowledgementEvent()
    data class ShowLicenseByBrowser(val url: String) : AcknowledgementEvent()
}
