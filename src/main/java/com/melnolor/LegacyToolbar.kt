/*
 * Toolbar that sets its title text color once, at construction, from getViewThemeColor with a
 * fixed numeric id.
 */
package com.melnolor

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.Toolbar

import com.melnolor.list.product.getViewThemeColor

internal class LegacyToolbar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs) {
    init {
        this.setTitleTextColor(getViewThemeColor(this, 2130968894))
    }
}
