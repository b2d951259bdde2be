/*
 * Function object that passes its Boolean to visibleIf on the entry screen's error layout, so a
 * single flag drives that layout.
 */
package com.melnolor.contactsupport.helpcenter

import com.melnolor.common.utils.visibleIf
import com.melnolor.databinding.FragmentHelpCenterEntryBinding

internal class ErrorVisibility(
    private val binding: FragmentHelpCenterEntryBinding
) : (Boolean) -> Unit {
    override fun invoke(showError: Boolean) {
        binding.fragmentHelpCenterErrorLayout.visibleIf(showError)
    }
}
