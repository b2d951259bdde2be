/*
 * Returns, on each call, ProductUtils.newVarargsList built from the fragment's enteredPhone
 * navigation argument, read anew every time.
 */
package com.melnolor.account.contactdetails.phone

import com.melnolor.list.product.ProductUtils

class EnteredPhoneProvider(private val fragment: PhoneEditVerificationFragment) :
    Function0<Any?> {

    override fun invoke(): Any? {

        return ProductUtils.newVarargsList(
            fragment.navArgs.value.enteredPhone
        )
    }
}
