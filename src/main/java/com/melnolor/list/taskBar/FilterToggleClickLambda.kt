/*
 * Click handler that reports the inverse of checked to onCheckKfFilter.
 */
package com.melnolor.list.taskBar

class FilterToggleClickLambda(val onCheckKfFilter: (Boolean) -> Unit, val checked: Boolean) : () -> Unit {

    override fun invoke() {
        onCheckKfFilter(!checked)
    }
}
