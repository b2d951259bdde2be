/*
 * Second click handler TaskBarPreviewLambda passes to TaskBar; invoking it does nothing.
 */
package com.melnolor.list.taskBar

internal object TaskBarPreviewOnClickSecond : () -> Unit {
    override fun invoke() {}
}
