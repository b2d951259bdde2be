/*
 * A filter entry backed by a string value holder, showing a title and a fixed list of display
 * strings.
 */
package com.melnolor.list.filter

import api.adapter.ValueHolder
import com.melnolor.browse.BrowseActionLambda

data class StaticItem(
    override val uiKey: String,
    val field: ValueHolder<String>,
    val title: String,
    val displayValues: List<String>,
    val onClicked: BrowseActionLambda
) : FilterValueSource
