package com.melnolor.account.acknowledge

import com.melnolor.common.base.BaseEventViewModel
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.entity.Library

/**
 * [ViewModel][BaseEventViewModel] for [AcknowledgementFragment].
 *
 * It provides a list of libraries that are used in the application
 * along with its license information. It also allows users to view
 * those license informations in a dialog or in a browser.
 */
class AcknowledgementViewModel(
    private val libs: Libs
) : BaseEventViewModel<AcknowledgementEvent>() {

    /**
     * Returns the libraries straight from the injected Libs instance.
     */
    fun getLibraries(): List<Library> {
        return libs.libraries
    }

    /**
     * Inline license text takes precedence over the URL; when both are null or blank, no event is
     * posted.
     */
    fun showLicenseInformation(licenseContent: String?, licenseUrl: String?) {
        when {
            !licenseContent.isNullOrBlank() -> {
                postEvent(AcknowledgementEvent.ShowLicenseInDialog(licenseContent))
            }
            !licenseUrl.isNullOrBlank() -> {
                postEvent(AcknowledgementEvent.ShowLicenseByBrowser(licenseUrl))
            }
        }
    }
}
