package com.melnolor.expresscheckout.paypal

import androidx.compose.runtime.MutableIntState
import size.PackedSize

fun intValue(selectedOptionIndex: MutableIntState): (Int) -> Unit = {
    selectedOptionIndex.intValue = it
}

/**
 * For example, packed 0x0000000A00000014 stores 20 and drops the high 32 bits.
 */
fun packedValue(swipeActionHeight: MutableIntState): (PackedSize) -> Unit = {
    // The height is kept in the low 32 bits of the packed value.
    swipeActionHeight.intValue = (it.packedValue and 0xFFFFFFFFL).toInt()
}
