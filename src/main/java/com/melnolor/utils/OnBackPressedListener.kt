/*
 * A single-method contract for reacting to a back press and returning a Boolean result.
 */
package com.melnolor.utils

interface OnBackPressedListener {
    fun onBackPressed(): Boolean
}
