/*
 * First click handler TaskBarPreviewLambda passes to TaskBar; invoking it does nothing.
 */
package com.melnolor.list.taskBar

internal object TaskBarPreviewOnClickFirst : () -> Unit {
    override fun invoke() {}
}
