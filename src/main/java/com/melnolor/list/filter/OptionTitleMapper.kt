package com.melnolor.list.filter

import com.norvotec.refactorresponse.Filter

class OptionTitleMapper(
  private val checkboxes: Filter.Checkboxes
) : (Filter.Checkboxes.Option<*>) -> String {

  override fun invoke(option: Filter.Checkboxes.Option<*>): String {
    // Uses titleOverride, then title, then the filter's title, the same as CheckboxesCallback.
    return option.titleOverride ?: (option.title ?: checkboxes.title)
  }
}
