/*
 * Forwards a spinner selection to the sort order's callback, passing the order text at the
 * selected position; nothing happens when the callback is null.
 */
package com.melnolor.products.reviews

import android.view.View
import android.widget.AdapterView

internal class SortOrderSpinnerListener(val adapter: SortOrder) : AdapterView.OnItemSelectedListener {
  @Suppress("UNCHECKED_CAST")
  override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    (adapter.onSortOrderChanged as ((String) -> Unit)?)?.invoke(adapter.allOrdersTexts[position])
  }

  override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
