/*
 * Singleton key selector that returns a SwitchItem's uiKey.
 */
package com.melnolor.list.filter

internal object UiKeySelector : (FilterUIState.SwitchItem) -> Any? {
   override fun invoke(item: FilterUIState.SwitchItem) = item.uiKey
}
