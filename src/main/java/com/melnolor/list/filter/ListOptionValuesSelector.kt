/*
 * Exposes a string-list option's values as a lazy sequence, which suits flatMap across many
 * options.
 */
package com.melnolor.list.filter

import com.norvotec.refactorresponse.Filter

internal object ListOptionValuesSelector : (Filter.Checkboxes.Option<List<String>>) -> Sequence<String> {

    override fun invoke(checkboxItem: Filter.Checkboxes.Option<List<String>>): Sequence<String> =
        checkboxItem.value.asSequence()
}
