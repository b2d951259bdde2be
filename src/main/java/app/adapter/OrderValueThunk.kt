/*
 * Derives one value from a RefactorOrder's response data, chosen by kind: a parsed date of birth,
 * mapped line-item and order-item lists, a customer address copy, or error text. Each branch runs
 * inside with(RefactorOrder), which makes the companion object the receiver, but the branches
 * still name order explicitly.
 */
package app.adapter

import app.validation.DefaultValidator
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactormodel.RestCustomerAddress
import java.time.LocalDate

class OrderValueThunk(
    val order: RefactorOrder,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 ->
                with(RefactorOrder) {
                    // A missing date of birth, or one that dateFormatter cannot parse, gives null,
                    // because runCatching absorbs the parse exception.
                    val orNull = order.data.customerDob?.let {
                        runCatching {
                            LocalDate.parse(it, RefactorOrder.dateFormatter)
                        }.getOrNull()
                    }
                    orNull
                }
            1 ->
                with(RefactorOrder) {
                    (order.data.lineItemsWithBundles ?: emptyList()).asSequence()
                        .map(DefaultValidator(9)).toList()
                }
            2 ->
                with(RefactorOrder) {
                    (order.data.orderItems ?: emptyList()).asSequence()
                        .map(CallbackDispatcher(order, 0))
                        .toList()
                }
            3 ->
                with(RefactorOrder) {
                    order.data.let {
                        // Ten address fields are copied one by one from the order data into a new
                        // RestCustomerAddress.
                        RestCustomerAddress(
                            fullName = it.fullName,
                            addressPostcode = it.addressPostcode,
                            addressSuburb = it.addressSuburb,
                            addressState = it.addressState,
                            addressCountry = it.addressCountry,
                            companyName = it.companyName,
                            phone = it.phone,
                            address = it.address,
                            address2 = it.address2,
                            looksLikePoBox = it.looksLikePoBox
                        )
                    }
                }
            else ->
                with(RefactorOrder) {
                    // The first source that yields text wins: a non-blank error, then errors.error
                    // as a string, then the messages joined by newlines. A blank error such as " "
                    // falls through, and if all three are missing the result is null.
                    order.error?.takeIf { it.isNotBlank() }
                        ?: order.errors?.let { errors -> errors.error?.let { it.toString() } }
                        ?: order.messages?.let { messages ->
                            messages.joinToString(
                                "\n",
                                transform = DefaultValidator(10)
                            )
                        }
                }
        }
}
