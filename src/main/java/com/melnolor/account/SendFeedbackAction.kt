/*
 * Opens an email composer through a SENDTO intent with a mailto: URI, fixed recipient and subject,
 * starting it only if resolveActivity finds a handler, so without a mail app nothing happens.
 */
package com.melnolor.account

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class SendFeedbackAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        val context = context; val intent = Intent(
        "android.intent.action.SENDTO"
    ).apply {
        data = Uri.parse("mailto:")
        putExtra("android.intent.extra.EMAIL", arrayOf("app-feedback.android@mail.example"))
        putExtra("android.intent.extra.SUBJECT", "Android app feedback")
    }; if (intent.resolveActivity(context.packageManager) != null) context.startActivity(
        intent
    )
    }
}
