/*
 * Multiplies dp by the system display density and truncates, so 10 at density 2.75 gives 27 px.
 */
package com.melnolor.common.ext

import android.content.res.Resources

fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
