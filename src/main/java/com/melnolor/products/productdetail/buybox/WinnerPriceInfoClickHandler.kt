/*
 * Ignores the String it receives and calls showPriceInfoDialog, so a string callback can open that
 * dialog.
 */
package com.melnolor.products.productdetail.buybox

internal class WinnerPriceInfoClickHandler(
    private val showPriceInfoDialog: () -> Unit
) : (String) -> Unit {
    override fun invoke(value: String) {
        showPriceInfoDialog()
    }
}
