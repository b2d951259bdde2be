/*
 * Stores every argument of one MelnolorDropdownTextField call so that the call can be made again
 * from a single function object. Calling it passes the stored fields on unchanged, except changed,
 * which is rebuilt at the call.
 */
package com.melnolor.compose

import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Re-invokes the dropdown text field when its recompose scope restarts.
internal class DropdownRecomposeBlock(
    private val modifier: Modifier,
    private val labelText: String,
    private val expandContentDescription: String,
    private val collapseContentDescription: String,
    private val onItemClicked: (Any?) -> Unit,
    private val items: List<Any?>,
    private val selectedItem: Any?,
    private val itemLabel: (Any?, Composer, Int) -> String,
    private val changed: Int,
    private val defaultFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The stored this.changed is used, not the invoke parameter: bit 0 is set before v_2.f0,
        // so a stored 6 reaches f0 as 7.
        MelnolorDropdownTextField(
            modifier = modifier,
            labelText = labelText,
            expandContentDescription = expandContentDescription,
            collapseContentDescription = collapseContentDescription,
            onItemClicked = onItemClicked,
            items = items,
            selectedItem = selectedItem,
            itemLabel = itemLabel,
            composer = composer,
            changed = v_2.f0(this.changed or 1),
            defaultFlags = defaultFlags,
        )
    }
}
