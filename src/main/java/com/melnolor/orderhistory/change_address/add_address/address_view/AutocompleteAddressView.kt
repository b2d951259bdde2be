package com.melnolor.orderhistory.change_address.add_address.address_view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Extension to EditText similar to what addTextChangedListener does in Java but
 * providing simplified interface, with usable and obvious fields.
 */
private fun EditText.onTextChanged(onChanged: (String, Int) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        // count is how many characters were just inserted, not the text length; pasting "abc"
        // passes 3, deleting passes 0.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = onChanged(s.toString(), count)
        override fun afterTextChanged(s: Editable?) = Unit
    })
}
