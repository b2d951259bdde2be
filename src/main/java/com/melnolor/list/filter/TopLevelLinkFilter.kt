/*
 * Predicate that keeps only links with a null parentValue, meaning root-level links.
 */
package com.melnolor.list.filter

import com.norvotec.refactorresponse.Filter

internal object TopLevelLinkFilter : (Filter.Links.Item) -> Boolean {

    override fun invoke(link: Filter.Links.Item): Boolean =
        link.parentValue == null
}
