/*
 * Predicate matching a links item whose d equals d of the given item.
 */
package com.melnolor.list.filter

import com.norvotec.refactorresponse.Filter

class ItemMatcher(private val item: Filter.Links.Item) : (Filter.Links.Item) -> Boolean {
    override fun invoke(it: Filter.Links.Item): Boolean {
        return it.d == item.d
    }
}
