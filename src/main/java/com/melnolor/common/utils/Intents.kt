package com.melnolor.common.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Starts intents for other apps.
 */
class Intents {

    /**
     * Opens the user's e-mail app with the recipients and subject filled in. Only mail apps answer
     * a mailto: SENDTO intent; with none installed nothing happens.
     */
    fun sendEmail(context: Context, toRecipients: Array<String>, subject: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, toRecipients)
            putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // no e-mail app
        }
    }
}
