/*
 * Combines an overview, a string value holder and a title with two grouped option lists, each
 * group's string optional.
 */
package com.melnolor.list.filter

import api.adapter.ValueHolder

data class SingleChoicesState(
    val overview: OverviewState,
    val field: ValueHolder<String>,
    val title: String,
    val primary: List<Pair<List<SingleChoiceItem>, String?>>,
    val secondary: List<Pair<List<SingleChoiceItem>, String?>>,
) : FilterMarker
