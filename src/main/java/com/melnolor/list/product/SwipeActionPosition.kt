/*
 * Names the two positions, start or end, a swipe action can take.
 */
package com.melnolor.list.product

enum class SwipeActionPosition {
    START, END
}
