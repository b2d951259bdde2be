/*
 * Predicate that keeps only active checkbox options with string-list values, the same test as
 * ActiveOptionFilter.
 */
package com.melnolor.list.filter

import com.norvotec.refactorresponse.Filter

internal object ListOptionActiveFilter : (Filter.Checkboxes.Option<List<String>>) -> Boolean {

    override fun invoke(checkboxItem: Filter.Checkboxes.Option<List<String>>): Boolean =
        checkboxItem.active
}
