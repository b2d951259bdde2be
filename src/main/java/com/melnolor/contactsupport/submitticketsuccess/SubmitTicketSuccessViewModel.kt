/*
 * Builds the success message text and turns back clicks into a GoBack event for the fragment.
 */
package com.melnolor.contactsupport.submitticketsuccess

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import com.melnolor.R
import com.melnolor.common.base.BaseEventViewModel
import com.norvotec.refactormodel.RefactorCustomer

class SubmitTicketSuccessViewModel(
    private val ticketId: String,
    private val customer: RefactorCustomer,
    private val stringResolver: (id: Int) -> String?
) : BaseEventViewModel<SubmitTicketSuccessEvent>() {

    /**
     * Joins the four resolved string parts with blank lines and bolds the ticket number and the
     * email, then copies the result into an immutable SpannedString.
     */
    val supportSuccessText: CharSequence = SpannableStringBuilder().apply {
        append(stringResolver(R.string.support_success_text_pt1))
        append("\n\n")
        append(stringResolver(R.string.support_success_text_pt2))
        // Length before the append marks where the bold span starts; a 40-character prefix, for
        // example, bolds from 40 to the new length.
        var prefixLength = length
        append(" #$ticketId")
        setSpan(StyleSpan(Typeface.BOLD), prefixLength, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        append("\n\n")
        append(stringResolver(R.string.support_success_text_pt3))
        prefixLength = length
        // The surrounding spaces separate the email from parts three and four and fall inside the
        // bold span.
        append(" ${customer.email} ")
        setSpan(StyleSpan(Typeface.BOLD), prefixLength, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        append(stringResolver(R.string.support_success_text_pt4))
    }.let { SpannedString(it) }

    fun backClicked() {
        postEvent(SubmitTicketSuccessEvent.GoBack)
    }
}
