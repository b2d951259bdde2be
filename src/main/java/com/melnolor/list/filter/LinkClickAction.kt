/*
 * Click handler that reports a chosen link item, together with its owning Links filter, to the
 * view model.
 */
package com.melnolor.list.filter

import com.norvotec.refactorresponse.Filter

internal class LinkClickAction(
    private val viewModel: FilterViewModel,
    private val links: Filter.Links,
    private val item: Filter.Links.Item
) : () -> Unit {

    override fun invoke() {
        viewModel.onLinkClicked(links, item)
    }
}
