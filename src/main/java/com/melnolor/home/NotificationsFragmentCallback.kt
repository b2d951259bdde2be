/*
 * Handles a notifications screen action: either back navigation, or a confirmation dialog whose OK
 * button passes the fragment to MarkAllReadClickListener, which does the mark-all-read.
 */
package com.melnolor.home

import com.melnolor.auth.activity.AuthDialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class NotificationsFragmentCallback(private val fragment: NotificationsFragment, private val action: Int) : () -> Unit {
    override fun invoke() {
        // 0 navigates back; any other action asks to mark every notification as read
        when (action) {
            // requireActivity throws if the fragment is detached, so this must run while it is
            // attached.
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            else -> {
                // A theme override of 0 leaves the dialog theme to the context.
                val builder = MaterialAlertDialogBuilder(fragment.requireContext(), 0)
                val message = fragment.getString(R.string.notifications_mark_all_read_confirm)
                builder.setMessage(message)
                builder.setPositiveButton(fragment.getString(android.R.string.ok), MarkAllReadClickListener(fragment))
                val negativeText = fragment.getString(android.R.string.cancel)
                val negativeListener = AuthDialogClickListener(2)
                builder.setNegativeButton(negativeText, negativeListener)
                builder.show()
            }
        }
    }
}
