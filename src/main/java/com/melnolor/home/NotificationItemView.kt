package com.melnolor.home

import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView

// Custom LinearLayout for showing a single notification item in a list
// Holds the references to its container, progress bar, text views and compose view
class NotificationItemView(context: Context) : LinearLayout(context) {
    /**
     * Nothing in this class assigns these; reading one before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notificationItemLayout: LinearLayout
    lateinit var notificationsProgressBar: ProgressBar
    lateinit var typeTextView: TextView
    lateinit var titleTextView: TextView
    lateinit var timeTextView: TextView
    lateinit var unreadBadge: ComposeView

    companion object {
        const val DEFAULT_STATE = 0
    }
}
