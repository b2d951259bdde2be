/*
 * Click handler that captures a SKU and passes it to buyAgain when invoked.
 */
package com.melnolor.orderhistory.list

import kotlin.jvm.internal.Lambda

internal class BuyAgainButtonAction(
    private val buyAgain: (String) -> Unit,
    private val productSku: String,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = this.buyAgain(this.productSku)
}
