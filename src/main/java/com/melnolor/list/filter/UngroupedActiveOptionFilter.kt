/*
 * Keeps active single-string options whose value is absent from the given set of grouped values,
 * using a hash-set lookup for the check.
 */
package com.melnolor.list.filter

import com.norvotec.refactorresponse.Filter

internal class UngroupedActiveOptionFilter(
    private val valuesInGroups: HashSet<String>
) : (Filter.Checkboxes.Option<String>) -> Boolean {

    override fun invoke(checkboxItem: Filter.Checkboxes.Option<String>): Boolean =
        checkboxItem.active && !valuesInGroups.contains(checkboxItem.value)
}
