/*
 * Wraps a no-argument function so it can be passed as a () -> Unit; each invoke runs the wrapped
 * function once, whatever value kind holds.
 */
package com.melnolor.cart

class ClickActionFunction(
    private val function: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                function()
            }
            else -> {
                function()
            }
        }
    }
}
