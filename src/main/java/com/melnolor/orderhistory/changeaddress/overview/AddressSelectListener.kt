/*
 * Turns a tap on an address row into a selection: the adapter marks and redraws the tapped
 * address, then the view model emits a confirm-screen event.
 */
package com.melnolor.orderhistory.changeaddress.overview

import android.view.View
import android.widget.AdapterView

class AddressSelectListener(
  val adapter: AddressListAdapter,
  val fragment: OrderHistoryChangeAddressFragment
) : AdapterView.OnItemClickListener {

  override fun onItemClick(
    parent: AdapterView<*>?,
    view: View?,
    position: Int,
    id: Long
  ) = with(
    receiver = adapter
  ) {
    val newlyChoosenAddressList = dataSource
    selectedAddress = newlyChoosenAddressList[position]
    notifyDataSetChanged()

    val shipToAddress = newlyChoosenAddressList[position]
    // Inside run, this.shipToAddress is the view model's current address, not the tapped address
    // held in the local of the same name.
    fragment.viewModel.run {
      sendEvent(
        event = GoToConfirmScreen(
          order = order,
          newAddress = shipToAddress,
          oldAddress = this.shipToAddress
        )
      )
    }
  }
}
