/*
 * Names the two themes, primary or secondary, a swipe action can use.
 */
package com.melnolor.list.product

enum class SwipeActionTheme {
    PRIMARY, SECONDARY
}
