/*
 * Function object that turns an Android string resource id into its text.
 */
package com.melnolor.app

import android.content.Context

internal class ContextStringLookup(
    private val context: Context,
) : Function1<Int, String> {
    override fun invoke(resId: Int): String {
        // An id with no matching string resource makes getString throw.
        return context.getString(resId)
    }
}
