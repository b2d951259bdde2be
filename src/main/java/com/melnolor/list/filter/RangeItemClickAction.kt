/*
 * Click handler for a range filter item that asks the view model to rebuild the range state,
 * passing the default-item flag and null.
 */
package com.melnolor.list.filter

import com.norvotec.refactorresponse.Filter

internal class RangeItemClickAction(
    private val viewModel: FilterViewModel,
    private val filter: Filter.Range,
    private val isDefaultItemChecked: Boolean
) : () -> Unit {

    override fun invoke() {
        viewModel.buildRangeStateOnItemClicked(
            filter,
            isDefaultItemChecked,
            null
        )
    }
}
