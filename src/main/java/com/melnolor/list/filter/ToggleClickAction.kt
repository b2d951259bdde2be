/*
 * Click handler that passes a range item's active flag and value to a callback, using an empty
 * string when the value is null.
 */
package com.melnolor.list.filter

import com.norvotec.refactorresponse.Filter

internal class ToggleClickAction(
    private val onClicked: (Boolean?, String) -> Unit,
    private val item: Filter.Range.Item
) : () -> Unit {
    override fun invoke() {
        onClicked(
            item.active,
            item.value ?: ""
        )
    }
}
