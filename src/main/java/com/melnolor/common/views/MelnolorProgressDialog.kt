/*
 * Progress dialog that keeps its own message and, on each show, swaps in a custom layout whose
 * progress_message text is set to that message.
 */
package com.melnolor.common.views

import android.app.ProgressDialog
import android.content.Context
import android.widget.TextView

import com.melnolor.common.R

class MelnolorProgressDialog: ProgressDialog {
	private var message: String? = null

	constructor(context: Context): super(context)

	constructor(context: Context, theme: Int): super(context, theme)

	@Deprecated("Deprecated in Java")
	override fun setMessage(message: CharSequence)  {
		// The text is only stored here; it reaches the screen on the next show().
		this.message = message.toString()
	}

	fun setMessage(message: Int) {
		this.message = context.getString(message)
	}

	override fun show() {
		super.show()
		super.setContentView(R.layout.melnolor_progress_dialog_layout)
		val progressMessage = findViewById<TextView>(R.id.progress_message)
		progressMessage.text = message
	}
}
