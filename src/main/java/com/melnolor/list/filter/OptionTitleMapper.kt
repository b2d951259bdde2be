package com.melnolor.list.filter

import com.norvotec.refactorresponse.Filter

class OptionTitleMapper(
  private val checkboxes: Filter.Checkboxes
) : (Filter.Checkboxes.Option) -> String {

  override fun invoke(option: Filter.Checkboxes.Option): String {
    // Uses i, then a, then the filter's b, the same as CheckboxesCallback.
    return option.i ?: (option.a ?: checkboxes.b)
  }
}
