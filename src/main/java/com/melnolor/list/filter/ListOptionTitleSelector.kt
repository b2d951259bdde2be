/*
 * Picks a display title for a string-list option. It prefers titleOverride, then the option title,
 * then the owning filter's title, and it may return null.
 */
package com.melnolor.list.filter

import com.norvotec.refactorresponse.Filter

internal class ListOptionTitleSelector(
    private val checkboxes: Filter.Checkboxes
) : (Filter.Checkboxes.Option<List<String>>) -> String? {

    override fun invoke(checkboxItem: Filter.Checkboxes.Option<List<String>>): String? =
        checkboxItem.titleOverride ?: checkboxItem.title ?: checkboxes.title
}
