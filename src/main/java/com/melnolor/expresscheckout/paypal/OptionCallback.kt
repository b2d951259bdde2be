/*
 * Builds no-argument click handlers bound to one option index, either writing it into a Compose
 * state or passing it to a callback.
 */
package com.melnolor.expresscheckout.paypal

import androidx.compose.runtime.MutableState

fun OptionCallback(
    index: Int,
    selectedTenure: MutableState<Int>
): () -> Unit = {
    selectedTenure.value = index
}

class OptionCallback(
    private val onOptionSelected: (Int) -> Unit,
    val index: Int
): () -> Unit {
    override fun invoke() {
        onOptionSelected(index)
    }
}
