/*
 * Extends a sticky scroll view so that registered callbacks receive each scroll change, after the
 * parent has handled it. Each callback gets the new and old left and top offsets.
 */
package com.melnolor.views

import android.content.Context
import android.util.AttributeSet
import com.emilsjolander.components.StickyScrollViewItems.StickyScrollView
import kotlin.jvm.functions.Function4

class ListeningStickScrollView(
    context: Context?,
    attrs: AttributeSet?
) : StickyScrollView(context, attrs) {

    /**
     * Because this is a hash set, one function instance registers only once and the call order is
     * unspecified.
     */
    val listeners = hashSetOf<Function4<Int, Int, Int, Int, Unit>>()

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        for (lis in listeners) {
            lis.invoke(l, t, oldl, oldt)
        }
    }
}
