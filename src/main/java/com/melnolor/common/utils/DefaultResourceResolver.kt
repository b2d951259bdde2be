/*
 * Implements ResourceResolver by reading strings, colors and plural strings from the given
 * Context, with format arguments passed through unchanged.
 */
package com.melnolor.common.utils

import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.core.content.ContextCompat

class DefaultResourceResolver(val context: Context) : ResourceResolver {
  override fun getString(id: Int, vararg formatArg: Any?): String {
    return context.getString(id, *formatArg)
  }

  override fun getColor(id: Int, theme: Resources.Theme?): Int {
    // From API 23 the theme resolves themed colors. On older versions ContextCompat is used, and
    // the theme argument is ignored.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        context.resources.getColor(id, theme)
      } else {
        ContextCompat.getColor(context, id)
      }
  }

  override fun getQuantityString(id: Int, quantity: Int, vararg args: Any?): String {
    // The quantity picks the plural form, and the args fill its format placeholders.
    return context.resources.getQuantityString(id, quantity, *args)
  }
}
