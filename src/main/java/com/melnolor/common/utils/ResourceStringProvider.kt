/*
 * Resolves string resources from a Context, formatting them only when arguments are given.
 */
package com.melnolor.common.utils

import android.content.Context
import androidx.annotation.StringRes

class ResourceStringProvider(val context: Context) : CommonMarker {

    fun getString(@StringRes resid: Int, vararg formatArg: Any) : String = when{

        // With no arguments, plain getString is used, so the text is not run through the
        // formatter.
        formatArg.isEmpty() -> context.getString(resid)
        else -> context.getString(resid, *formatArg)
    }

}
