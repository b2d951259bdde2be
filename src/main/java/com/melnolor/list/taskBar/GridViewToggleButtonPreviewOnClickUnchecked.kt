/*
 * Click handler for the unchecked toggle preview; invoking it does nothing.
 */
package com.melnolor.list.taskBar

internal object GridViewToggleButtonPreviewOnClickUnchecked : () -> Unit {
    override fun invoke() {}
}
