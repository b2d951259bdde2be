/*
 * Function object that passes its Boolean to visibleIf on the root of the entry screen's included
 * loading layout.
 */
package com.melnolor.contactsupport.helpcenter

import com.melnolor.common.utils.visibleIf
import com.melnolor.databinding.FragmentHelpCenterEntryBinding

internal class LoadingVisibility(
    private val binding: FragmentHelpCenterEntryBinding
) : (Boolean) -> Unit {
    override fun invoke(showLoading: Boolean) {
        binding.fragmentHelpCenterLoadingLayout.root.visibleIf(showLoading)
    }
}
