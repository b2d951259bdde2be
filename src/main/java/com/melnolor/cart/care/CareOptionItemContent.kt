/*
 * Renders one care-option row inside a lazy list: the item index picks the entry from options, and
 * a tap on the row forwards that option's id to onOptionClick.
 */
package com.melnolor.cart.care

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.adapter.CallbackDispatcher

class CareOptionItemContent(
    val options: List<ExtendedCareOption>,
    val onOptionClick: CallbackDispatcher
) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        it: LazyItemScope,
        index: Int,
        c: Composer,
        changed: Int
    ) {
        // index must be below options.size or options[i] throws, so the lazy list's item count has
        // to match this list.
        val body: @Composable LazyItemScope.(Int) -> Unit = { i ->
            OptionItem(option = options[i], onSelected = { id -> onOptionClick.invoke(id) })
        }
        @Suppress("UNCHECKED_CAST")
        (body as (LazyItemScope, Int, Composer, Int) -> Unit).invoke(it, index, c, changed)
    }
}
