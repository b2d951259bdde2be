/*
 * Predicate that keeps only active checkbox options whose values are string lists.
 */
package com.melnolor.list.filter

import com.norvotec.refactorresponse.Filter

internal object ActiveOptionFilter : (Filter.Checkboxes.Option<List<String>>) -> Boolean {

    override fun invoke(checkboxItem: Filter.Checkboxes.Option<List<String>>): Boolean =
        checkboxItem.active
}
