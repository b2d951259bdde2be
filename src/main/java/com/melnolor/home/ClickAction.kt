/*
 * Wraps a no-argument callback as a function object that runs the callback when invoked.
 */
package com.melnolor.home

class ClickAction(
    private val callback: () -> Unit,
    private val kind: Int,
): () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> callback()
            1 -> callback()
            else -> callback()
        }
    }
}
