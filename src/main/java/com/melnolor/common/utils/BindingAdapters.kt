/*
 * Data-binding helpers that push values onto views. They load image URLs through Picasso, enable
 * link taps, toggle visibility, and set width or margins from float pixel values.
 */
package com.melnolor.common.utils

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso

object BindingAdapters {
  fun bindImageUrl(view: ImageView, url: String?) {
    // A null or blank URL drops the view's earlier load and image, as a recycled view needs.
    if (url.isNullOrBlank()) {
      Picasso.get().cancelRequest(view)
      view.setImageDrawable(null)
      return
    }
    Picasso.get()
      .load(url)
      .into(view)
  }

  fun bindLinkMovementMethod(view: TextView, enabled: Boolean?) {
    // A null or false value leaves the current movement method in place and does not remove it.
    if (enabled == true) view.movementMethod = LinkMovementMethod()
  }

  fun setVisibility(view: View, value: Boolean) {
    // False uses GONE rather than INVISIBLE, so the view takes no layout space.
    view.visibility = if (value) View.VISIBLE else View.GONE
  }

  fun setLayoutWidth(view: View, width: Float) {
    val layoutParams = view.layoutParams
    // Truncates toward zero, so 12.7f becomes 12 px.
    layoutParams.width = width.toInt()
    // Assigning the params back makes the view request a new layout. Changing the fields alone
    // does not.
    view.layoutParams = layoutParams
  }

  fun setMarginTop(view: View, margin: Float) {
    // The cast throws if the view's params do not support margins, for example under a parent
    // without margin support.
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin = margin.toInt()
    view.layoutParams = params
  }

  fun setMarginStart(view: View, margin: Float) {
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    params.marginStart = margin.toInt()
    view.layoutParams = params
  }
}
