/*
 * Predicate matching links that share the active link's parentValue, which includes the active
 * link itself.
 */
package com.melnolor.list.filter

import com.norvotec.refactorresponse.Filter

internal class SiblingOfActiveLinkFilter(
    private val activeLink: Filter.Links.Item
) : (Filter.Links.Item) -> Boolean {

    override fun invoke(link: Filter.Links.Item): Boolean =
        link.parentValue == activeLink.parentValue
}
