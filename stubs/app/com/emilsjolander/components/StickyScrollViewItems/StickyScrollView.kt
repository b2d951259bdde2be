// Stand-in for StickyScrollViewItems (com.emilsjolander.components, not served by a registry here):
// a plain ScrollView; children tagged "sticky" scroll with the rest instead of sticking to the top.
package com.emilsjolander.components.StickyScrollViewItems

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

open class StickyScrollView(context: Context?, attrs: AttributeSet?) : ScrollView(context, attrs)
