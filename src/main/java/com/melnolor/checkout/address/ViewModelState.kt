/*
 * AddressAction holding a view model that the content lambda passes to NewAddressScreen.
 */
package com.melnolor.checkout.address

class ViewModelState(val vm: CheckoutNewAddressScreenViewModel) : AddressAction
