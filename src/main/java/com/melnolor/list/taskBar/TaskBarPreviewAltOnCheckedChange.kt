/*
 * Checked-change handler for the alternate task bar preview; ignores its argument.
 */
package com.melnolor.list.taskBar

internal object TaskBarPreviewAltOnCheckedChange : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {}
}
