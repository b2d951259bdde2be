/*
 * Describes three button styles and renders the MelnolorButton view's Compose content from one of
 * them. ButtonViewContent derives the button variant from the style's class and colour, and passes
 * a start icon only for ButtonStyleConfig. It sends clicks back to the host View and shows either
 * a drawable or text as the label.
 */
package com.melnolor.views

import android.view.View
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.melnolor.compose.composables.MelnolorButton
import com.melnolor.compose.composables.MelnolorButtonText
import com.melnolor.compose.composables.MelnolorButtonWidthPolicy
import com.melnolor.views.MelnolorButtonVariant.MelnolorButtonColorVariant

/** Filled brand button that shows [startIcon] as its action icon. */
data class ButtonStyleConfig(
    val variant: MelnolorButtonColorVariant = MelnolorButtonColorVariant.BrandPrimary,
    @DrawableRes val startIcon: Int?,
) : ButtonColorVariantProvider {
    override fun getColorVariant(): MelnolorButtonColorVariant = variant
}

/** Filled button with text only. */
data class TextButtonStyle(val variant: MelnolorButtonColorVariant) : ButtonColorVariantProvider {
    override fun getColorVariant(): MelnolorButtonColorVariant = variant
}

/** Outlined button with text only. */
data class SecondaryButtonStyle(val variant: MelnolorButtonColorVariant) : ButtonColorVariantProvider {
    override fun getColorVariant(): MelnolorButtonColorVariant = variant
}

/**
 * The Compose content of the [com.melnolor.views.MelnolorButton] view: a click goes to the view's
 * own click listener; a drawable, when set, replaces the text.
 */
@Composable
internal fun ButtonViewContent(
    enabled: Boolean,
    style: ButtonColorVariantProvider,
    widthPolicy: MelnolorButtonWidthPolicy,
    view: View,
    @DrawableRes drawable: Int?,
    text: CharSequence,
) {
    // Any colour other than MaterialSecondary, BrandPrimary included, leads to a primary variant
    // below.
    val secondary = style.colorVariant == MelnolorButtonColorVariant.MaterialSecondary
    // Only SecondaryButtonStyle gives an outline: SecondaryButtonStyle(MaterialSecondary) becomes
    // SecondaryOutline, while TextButtonStyle(BrandPrimary) and ButtonStyleConfig with its default
    // colour both become Primary.
    val variant = when (style) {
        is SecondaryButtonStyle -> if (secondary) MelnolorButtonVariant.SecondaryOutline else MelnolorButtonVariant.PrimaryOutline
        else -> if (secondary) MelnolorButtonVariant.Secondary else MelnolorButtonVariant.Primary
    }
    // performClick runs the listener set on the View, so callers keep using setOnClickListener on
    // it.
    MelnolorButton(
        onClick = { view.performClick() },
        enabled = enabled,
        variant = variant,
        actionIcon = (style as? ButtonStyleConfig)?.startIcon,
        widthPolicy = widthPolicy,
    ) {
        // The text still serves as the image's content description, so screen readers announce the
        // label.
        if (drawable != null) {
            Image(painter = painterResource(drawable), contentDescription = text.toString())
        } else {
            MelnolorButtonText(text.toString())
        }
    }
}
