/*
 * Click handler that asks the view model to build the common overview group for one filter.
 */
package com.melnolor.list.filter

import com.norvotec.refactorresponse.Filter

internal class CommonOverviewItemClickAction(
    private val filter: Filter,
    private val viewModel: FilterViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.buildCommonOverviewGroupOnItemClicked(filter)
    }
}
