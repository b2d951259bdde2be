package com.melnolor.list.filter

import com.norvotec.refactorresponse.Filter

/**
 * Predicate matching a links item whose d equals b of the given item.
 */
class LinkItemMatcher(private val item: Filter.Links.Item) : (Filter.Links.Item) -> Boolean {
    override fun invoke(it: Filter.Links.Item): Boolean {
        return it.d == item.b
    }
}
