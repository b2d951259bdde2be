/*
 * Is a no-argument action that does nothing when invoked.
 */
package com.melnolor.products.productdetail.buybox

internal object WinnerNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
