/*
 * Describes how a checkout button is drawn: either label text with a trailing icon that defaults
 * to a right chevron, or a background image with a description string.
 */
package com.melnolor.expresscheckout.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melnolor.R

sealed interface CheckoutButtonStyle {
    data class Standard(
        @StringRes val textResId: Int,
        val actionIcon: Int = R.drawable.ic_chevron_right,
    ) : CheckoutButtonStyle

    data class CustomBackground(
        @DrawableRes val image: Int,
        @StringRes val description: Int,
    ) : CheckoutButtonStyle
}
