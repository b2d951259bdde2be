/*
 * Returns a static UI item's uiKey, for keying items in a list.
 */
package com.melnolor.list.filter

internal object StaticItemKeySelector : (FilterUIState.StaticItem) -> String {

    override fun invoke(staticItem: FilterUIState.StaticItem): String =
        staticItem.uiKey
}
