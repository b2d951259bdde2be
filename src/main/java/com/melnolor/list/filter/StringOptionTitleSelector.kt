/*
 * Picks a display title for a single-string option: titleOverride, else the option title, else the
 * filter title, else null.
 */
package com.melnolor.list.filter

import com.norvotec.refactorresponse.Filter

internal class StringOptionTitleSelector(
    private val checkboxes: Filter.Checkboxes
) : (Filter.Checkboxes.Option<String>) -> String? {

    override fun invoke(checkboxItem: Filter.Checkboxes.Option<String>): String? =
        checkboxItem.titleOverride ?: checkboxItem.title ?: checkboxes.title
}
