/*
 * Change handler for the filter preview; the checked value is ignored.
 */
package com.melnolor.list.taskBar

internal object KfTaskBarFilterPreviewOnChange : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {}
}
