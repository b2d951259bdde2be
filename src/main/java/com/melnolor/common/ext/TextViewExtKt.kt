package com.melnolor.common.ext

import android.view.View
import android.widget.TextView

fun TextView.setOnClickListenerExcludingLinks(listener: View.OnClickListener?) {
  // Null clears the listener instead of installing a wrapper.
  if (listener == null) {
    setOnClickListener(null)
  } else {
    // The wrapper, not the given listener, is what the view holds.
    setOnClickListener { v ->
      if (selectionStart == -1 && selectionEnd == -1) {
        // only perform click if user has not selected/tapped on something that halts the click event
        // such as clickable text spans
        listener.onClick(v)
      }
    }
  }
}
