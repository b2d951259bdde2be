/*
 * Two buttons of the postcode dialog share this listener: index 0 validates the typed text through
 * the view model, and any other index disables input and requests a refresh.
 */
package com.melnolor.cart

import android.view.View

class PostcodeDialogClickListener(val dialogFragment: EnterPostcodeDialogFragment, val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {

        when (index) {
            0 -> {
                (dialogFragment.viewModel.validatePostcode(dialogFragment.binding.postcodeEt.text.toString()))
            }
            else -> {
                dialogFragment.viewModel.apply {
                    // Input is disabled before the refresh request is posted.
                    enabled.value = false
                    refreshRequest.value = Unit
                }
            }
        }
    }
}
