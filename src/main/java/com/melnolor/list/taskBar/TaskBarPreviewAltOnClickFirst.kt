/*
 * First click handler passed to TaskBar by the alternate preview; does nothing.
 */
package com.melnolor.list.taskBar

internal object TaskBarPreviewAltOnClickFirst : () -> Unit {
    override fun invoke() {}
}
