/*
 * Visibility predicate for the account screen. Kind 0 checks a Section's visibility and any other
 * kind checks a Row's visibility, both against the same customer through viewModel.isVisible.
 */
package com.melnolor.account.ui

import com.melnolor.account.model.Row
import com.melnolor.account.model.Section
import com.norvotec.refactormodel.RefactorCustomer

internal class VisibilityFilter(
    private val viewModel: AccountViewModel,
    private val customer: RefactorCustomer?,
    private val filterKind: Int
) : (Any?) -> Boolean {
    /**
     * p1 is cast without a check, so passing the wrong model type for the kind throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Boolean = when (filterKind) {
        0                     -> {
            val section = p1 as Section
            viewModel.isVisible(section.visibility, customer)
        }

        else                     -> {
            // Any other kind filters the rows of a section.
            val row = p1 as Row
            viewModel.isVisible(row.visibility, customer)
        }
    }
}
