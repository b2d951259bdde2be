/*
 * Calls onClick on a Boolean argument in variant 0, where onClick is required, and on a w_2
 * argument otherwise, where a null onClick is ignored.
 */
package com.melnolor.list.taskBar

import androidx.compose.foundation.text.w_2

class KeyboardActionLambda(val onClick: (() -> Unit)?, val variant: Int) : (Any?) -> Unit {

    override fun invoke(argument: Any?) {
        when (variant) {
            0 -> {
                argument as Boolean
                onClick!!.invoke()
            }
            else -> {
                argument as w_2
                onClick?.invoke()
            }
        }
    }
}
