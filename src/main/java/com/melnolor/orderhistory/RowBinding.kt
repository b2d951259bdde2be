package com.melnolor.orderhistory

import android.view.View

/**
 * The view binding of a small row or screen: [b] is the root (or first) view, [c] and [d] the
 * views it looks up; [kind] tells which layout it was made from.
 */
class RowBinding(val kind: Int, val b: View, val c: View, val d: View? = null) {
    val root: View get() = b
}
