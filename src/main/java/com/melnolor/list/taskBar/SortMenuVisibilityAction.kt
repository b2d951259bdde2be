/*
 * Sets or flips a shared Boolean state from a no-argument callback, so several click and dismiss
 * handlers can reuse one class.
 */
package com.melnolor.list.taskBar

import androidx.compose.runtime.MutableState

// kind 0 shows, 2 toggles, any other kind hides
class SortMenuVisibilityAction(
    val kind: Int,
    val isVisible: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> invokeImpl0()
            1 -> invokeImpl1()
            2 -> invokeImpl2()
            else -> invokeImpl()
        }
    }

    private fun invokeImpl() {
        this.isVisible.value = false
    }

    private fun invokeImpl0() {
        this.isVisible.value = true
    }

    private fun invokeImpl1() {
        this.isVisible.value = false
    }

    private fun invokeImpl2() {
        // Reads the value, then writes its negation, so two calls in a row restore the first
        // value.
        val currentValue = this.isVisible.value
        this.isVisible.value = !currentValue
    }
}
