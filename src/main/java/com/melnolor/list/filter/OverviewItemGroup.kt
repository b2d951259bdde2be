/*
 * Groups untyped items, so every reader must cast each element.
 */
package com.melnolor.list.filter

data class OverviewItemGroup(
    val items: List<Any>
)
