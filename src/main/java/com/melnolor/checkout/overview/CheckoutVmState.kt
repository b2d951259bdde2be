package com.melnolor.checkout.overview

import address.CheckoutAddressViewModel

/** Address state holding the checkout address form. */
class CheckoutVmState(val vm: CheckoutAddressViewModel) : AddressUiState
