/*
 * Pairs nullable initial response parameters with a nullable meta-parameter-changed flag.
 */
package com.melnolor.list

data class FilterAppliedState(
    val initialResponseParams: Map<String, String>?,
    val hasMetaParamsChanged: Boolean?
)
