/*
 * Carries what one checkbox filter screen shows, including its search box settings and its rows.
 * Because it is a FilterMarker, FilterContentLambda can receive it and draws it with
 * FilterToggleRowSection.
 */
package com.melnolor.list.filter

import api.adapter.ValueHolder
import kotlin.jvm.functions.Function1

data class CheckboxesState(
    val field: ValueHolder,
    val title: String,
    val overview: OverviewState,
    val hasSearchBox: Boolean,
    val searchBoxHint: Int,
    val searchBoxText: String,
    val items: List<CheckboxItem>,
    val onSearchTextChanged: Function1<String, Unit>
) : FilterMarker
