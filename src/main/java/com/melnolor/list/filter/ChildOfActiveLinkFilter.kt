/*
 * Predicate matching links whose parentValue equals the active link's value, which selects that
 * link's direct children.
 */
package com.melnolor.list.filter

import com.norvotec.refactorresponse.Filter

internal class ChildOfActiveLinkFilter(
    private val activeLink: Filter.Links.Item
) : (Filter.Links.Item) -> Boolean {

    override fun invoke(link: Filter.Links.Item): Boolean =
        link.parentValue == activeLink.value
}
