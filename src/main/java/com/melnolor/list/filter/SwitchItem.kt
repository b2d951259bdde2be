/*
 * A toggle entry backed by a boolean holder, where both icon and text are nullable.
 */
package com.melnolor.list.filter

import api.adapter.ValueHolder

data class SwitchItem(
    override val uiKey: String,
    val field: ValueHolder<Boolean>,
    val icon: BrowserSwitchRequest?,
    val text: String?,
    val checked: Boolean,
    val onClicked: OptionClickAction
) : FilterValueSource
