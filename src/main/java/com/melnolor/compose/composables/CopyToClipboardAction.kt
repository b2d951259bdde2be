/*
 * A zero-argument action that puts discountCode on the system clipboard as plain text labelled
 * "text", then shows a short "Copied!" toast in the same context.
 */
package com.melnolor.compose.composables

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

class CopyToClipboardAction(
    val context: Context,
    val discountCode: String
) : Function0<Unit> {
    override fun invoke() {
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("text", discountCode)
        clipboardManager.setPrimaryClip(clipData)
        Toast.makeText(context, "Copied!", Toast.LENGTH_SHORT).show()
    }
}
