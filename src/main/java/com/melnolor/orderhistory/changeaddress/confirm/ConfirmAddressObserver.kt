/*
 * Reacts to the confirm screen's LiveData, chosen by type: 0 treats values as ChangeAddressStep
 * and navigates, any other value treats them as a Boolean loading flag.
 */
package com.melnolor.orderhistory.changeaddress.confirm

import android.widget.Button
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.melnolor.orderhistory.R
import extensions.setVisibleOrGone

class ConfirmAddressObserver(
    private val fragment: OrderHistoryConfirmAddressFragment,
    private val type: Int,
): Observer<Any?> {
    override fun onChanged(it: Any?) {
        when(type) {
            0 -> {
                val step = it as ChangeAddressStep
                // ChangeAddressConfirmed closes this screen by popping the back stack;
                // GoToSuccessScreen opens the success fragment with no arguments, so its order is
                // not passed on; other steps do nothing.
                when (step) {
                    is ChangeAddressConfirmed -> {
                        fragment.findNavController().popBackStack()
                    }
                    is GoToSuccessScreen -> {
                        fragment.findNavController().navigate(
                            R.id.changeAddressSuccessFragment,
                            null,
                            null
                        )
                    }
                }
            }
            else -> {
                val loading = it as Boolean
                (fragment.binding.secondView as Button).setVisibleOrGone(!loading)
                (fragment.binding.thirdView as ProgressBar).setVisibleOrGone(loading)
            }
        }
    }
}
