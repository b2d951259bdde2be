/*
 * Loads the current customer from CustomerSource and maps it into CustomerDetails, returning null
 * when getOrNull yields no customer.
 */
package com.melnolor.account.contactdetails

import com.norvotec.refactormodel.RefactorCustomer
import customer.CustomerSource

class GetCustomerDetailsUseCase(private val customerManager: CustomerSource) {

    suspend fun getDetails(): CustomerDetails? {
        val customer: RefactorCustomer? = customerManager.getCustomer().getOrNull()

        if (customer != null){
           // Null text fields become empty strings, so callers cannot tell an absent value from a
           // blank one.
           return CustomerDetails(
                email = customer.email.orEmpty(),
                name = customer.fullName.orEmpty(),
                phone = customer.phone.orEmpty(),
                avatar = customer.avatar.orEmpty(),
                hasPassword = customer.hasPassword
            )
        }

        return null
    }
}
