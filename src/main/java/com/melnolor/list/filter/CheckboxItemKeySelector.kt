/*
 * Returns a checkbox UI item's uiKey, for use as a list key.
 */
package com.melnolor.list.filter

internal object CheckboxItemKeySelector : (FilterUIState.CheckboxItem) -> String {

    override fun invoke(checkboxItem: FilterUIState.CheckboxItem): String =
        checkboxItem.uiKey
}
