package com.melnolor.checkout.overview

import app.address.AddressFormViewModel

/** Address state holding the checkout address form. */
class CheckoutVmState(val vm: AddressFormViewModel) : AddressUiStateBase
