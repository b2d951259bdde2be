/*
 * Any editor action, whatever actionId or key event, sends the fragment's current postcode text to
 * validatePostcode and reports the action handled.
 */
package com.melnolor.cart

import android.view.KeyEvent
import android.widget.TextView

class PostcodeEditorActionListener(
    private val fragment: EnterPostcodeDialogFragment,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        view: TextView,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {
        val tiet = fragment.binding.postcodeEt
        fragment.viewModel.validatePostcode(tiet.text.toString())
        return true
    }
}
