/*
 * Function object that puts the given string, null included, into the entry screen's error text
 * view.
 */
package com.melnolor.contactsupport.helpcenter

import com.melnolor.databinding.FragmentHelpCenterEntryBinding

internal class ErrorTextBinder(
    private val binding: FragmentHelpCenterEntryBinding
) : (String?) -> Unit {
    override fun invoke(errorText: String?) {
        binding.fragmentHelpCenterErrorTextView.text = errorText
    }
}
