package com.melnolor.orderhistory.changeaddress.overview

import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorSapDetailAddress
import com.norvotec.refactormodel.RefactorSapOrderDetail
import com.norvotec.refactormodel.RestCustomerAddress

import app.util2.ProtoComposeHelpers
import reporting.ErrorReporter
import app.viewmodel.EventViewModel

/**
 * Every property is computed once at construction, and customer and orderStatus are not kept.
 * otherAddresses holds only addresses in the order's country and is empty when the customer has no
 * address list.
 */
class ChangeAddressOverviewState(
  customer: RefactorCustomer,
  val order: RefactorOrderHistory,
  orderStatus: RefactorSapOrderDetail
) : EventViewModel() {

  /** The address the order currently ships to; an empty address when the order has none. */
  val shipToAddress: RefactorSapDetailAddress = orderStatus.shipTo ?: run {
    // A missing shipTo is logged rather than thrown, so the screen still builds around an empty
    // address.
    ErrorReporter.getInstance().logError(
      IllegalStateException(
        "No shipTo address: $orderStatus $order"
      )
    )

    RefactorSapDetailAddress()
  }

  /** All the other addresses that you could choose to change your order to. */
  val otherAddresses = ArrayList<RestCustomerAddress>(
    customer.addresses?.filter { address ->
      address.addressCountry == order.addressCountry
    }?.filter { address ->
      /** Never provide the option to choose the address you are currently using */
      address.companyName.orEmpty() != shipToAddress.companyName.orEmpty() ||
          address.address.orEmpty() != shipToAddress.address.orEmpty() ||
          address.address2.orEmpty() != shipToAddress.address2.orEmpty() ||
          address.addressPostcode.orEmpty() != shipToAddress.addressPostcode.orEmpty()
    } ?: emptyList()
  )

  /**
   * With the fallback, this formats an empty address.
   */
  val formattedAddress: String = ProtoComposeHelpers.formatAddressMultiLine(
    shipToAddress
  )
}
