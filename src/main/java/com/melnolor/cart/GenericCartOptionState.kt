/*
 * Cart option row state; switch, subtitle and info action are optional.
 */
package com.melnolor.cart

data class GenericCartOptionState(
    val isSwitchOn: Boolean?,
    val title: String,
    val subTitle: String?,
    val onClick: () -> Unit,
    val onInfoClick: (() -> Unit)?
)
