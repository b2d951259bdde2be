/*
 * Gives fragments a navigation manager taken from the host activity, which must implement
 * NavigationManagerProvider or the cast throws. It also offers a non-cancelable message dialog
 * that is shown only while the fragment is attached to an activity.
 */
package com.melnolor

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melnolor.analytics.ui.AnalyticsFragment

abstract class LegacyBaseFragment constructor(screenName: String) : AnalyticsFragment(screenName) {
    fun getNavigationManager() =
        (requireActivity() as NavigationManagerProvider).navigationManager

    fun showDialog(message: String?) {
        if (activity != null) {
            val builder = MaterialAlertDialogBuilder(requireActivity()).apply {
                setMessage(message)
                setCancelable(false)
                setPositiveButton("OK", null)
            }
            builder.create().show()
        }
    }
}
