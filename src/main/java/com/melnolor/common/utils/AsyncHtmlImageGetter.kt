/*
 * Image source for HTML text. Each non-null image source goes to an AsyncSpannableDrawableGetter
 * bound to the given scope and TextView, together with the fixed offset.
 */
package com.melnolor.common.utils

import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope

class AsyncHtmlImageGetter(
  scope: CoroutineScope,
  view: TextView,
  private val scale: Float = 1f,
  private val maxHeight: Int? = null,
  private val offset: Int = 0,
) : Html.ImageGetter {

  private val drawableGetter = AsyncSpannableDrawableGetter(scope, view)

  override fun getDrawable(source: String?): Drawable? {
    // A null source yields no drawable, and the getter is not called.
    if (source == null) return null

    return drawableGetter.getDrawable(offset, source)
  }
}
