/*
 * Whichever dialog button is pressed, this launches markAllNotificationsAsRead in the fragment's
 * view lifecycle scope, so the work is cancelled when the view is destroyed.
 */
package com.melnolor.home

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class MarkAllReadClickListener(private val fragment: NotificationsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.markAllNotificationsAsRead() }
    }
}
