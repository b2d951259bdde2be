/*
 * Handles the confirm screen's clicks, chosen by type: 0 runs the view model's
 * changeAddressConfirmed in the fragment's lifecycleScope, any other value sends the
 * ChangeAddressConfirmed event.
 */
package com.melnolor.orderhistory.changeaddress.confirm

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ConfirmAddressClickListener(
    private val fragment: OrderHistoryConfirmAddressFragment,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                fragment.lifecycleScope.launch {
                    fragment.getViewModel().changeAddressConfirmed()
                }
            }
            else -> {
                fragment.getViewModel().sendEvent(ChangeAddressConfirmed.instance)
            }
        }
    }
}
