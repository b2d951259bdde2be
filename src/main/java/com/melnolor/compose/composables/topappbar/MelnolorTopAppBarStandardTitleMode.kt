/*
 * Names the ways a standard top app bar title can show: none, a logo, a search bar, or given text.
 */
package com.melnolor.compose.composables.topappbar

sealed class MelnolorTopAppBarStandardTitleMode {
    object None : MelnolorTopAppBarStandardTitleMode()
    object Logo : MelnolorTopAppBarStandardTitleMode()
    object SearchBar : MelnolorTopAppBarStandardTitleMode()
    data class TextTitle(val title: String) : MelnolorTopAppBarStandardTitleMode()
}
