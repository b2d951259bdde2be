/*
 * Single-method listener whose onToolbarShow takes no arguments and returns nothing.
 */
package com.melnolor.auth.paypal

interface OnToolbarShowListener {
    fun onToolbarShow()
}
