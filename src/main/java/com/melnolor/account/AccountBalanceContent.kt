/*
 * Composable body that renders AccountBalance with the held customer's balance, or 0.0 when the
 * customer is null, and skips its whole group when the change check passes and the composer is
 * skipping.
 */
package com.melnolor.account

import androidx.compose.runtime.Composer
import com.melnolor.account.composables.AccountBalance
import com.norvotec.refactormodel.RefactorCustomer

internal class AccountBalanceContent(private val customer: RefactorCustomer?) : (Composer, Int) -> Unit {
    override fun invoke(p0: Composer, p1: Int) {
        val composer = p0; val changed = p1; if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        AccountBalance(customer?.balance ?: 0.0, null, composer, 0, 2)
    }
}
