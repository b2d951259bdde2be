package com.melnolor.cart

import androidx.compose.runtime.MutableIntState
import geometry.PackedSize

/**
 * Type 0 expects a MutableIntState and a PackedSize. Any other type expects a
 * GenericCartOptionState.
 */
class CartStateCallback(private val value: Any, private val type: Int): (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (type) {
            // The height is held in the low 32 bits of the packed size
            0 -> (value as MutableIntState).intValue = (it as PackedSize).packedSize.toInt()
            else -> (value as GenericCartOptionState).onClick()
        }
    }
}
