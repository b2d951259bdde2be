/*
 * Returns a single-choice UI item's uiKey, for keying items in a list.
 */
package com.melnolor.list.filter

internal object SingleChoiceKeySelector : (FilterUIState.SingleChoiceItem) -> String {

    override fun invoke(singleChoiceItem: FilterUIState.SingleChoiceItem): String =
        singleChoiceItem.uiKey
}
