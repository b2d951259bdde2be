/*
 * Function object that copies the before-arrival and after-arrival strings from a
 * HelpCenterEntryOptions into the two matching text views of the entry screen binding.
 */
package com.melnolor.contactsupport.helpcenter

import com.melnolor.databinding.FragmentHelpCenterEntryBinding

internal class ArrivalTextsBinder(
    private val binding: FragmentHelpCenterEntryBinding
) : (HelpCenterEntryOptions) -> Unit {
    override fun invoke(options: HelpCenterEntryOptions) {
        binding.fragmentHelpCenterEntryBeforeArrival.text = options.beforeArrivalText

        binding.fragmentHelpCenterEntryAfterArrival.text = options.afterArrivalText
    }
}
