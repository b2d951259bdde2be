/*
 * Click action that passes a range item's c and b to onClicked, sending a null b as empty text.
 */
package com.melnolor.list.filter

import com.norvotec.refactorresponse.Filter

class RangeItemClick constructor(
  private val onClicked: (Boolean?, String) -> Unit,
  private val item: Filter.Range.Item
) : () -> Unit {

  override fun invoke() {
    onClicked(item.c, item.b ?: "")
  }
}
