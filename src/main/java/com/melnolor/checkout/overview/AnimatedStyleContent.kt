/*
 * Draws the checkout button for a BackgroundStyle and animates between its two looks when the
 * style changes. A CustomBackground gives a clickable image, and a StandardBackground gives a
 * brand-primary MelnolorButton showing the style's label. Both share the same enabled flag and
 * onClick, so only the look differs.
 */
package com.melnolor.checkout.overview

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.melnolor.compose.composables.MelnolorButton
import com.melnolor.compose.composables.MelnolorButtonWidthPolicy
import com.melnolor.expresscheckout.model.BackgroundStyle
import com.melnolor.expresscheckout.model.CustomBackground
import com.melnolor.expresscheckout.model.StandardBackground
import com.melnolor.views.ButtonStyleConfig
import com.melnolor.views.MelnolorButtonVariant

/** Checkout button, drawn as a clickable image or as a brand button depending on the style. */
@Composable
internal fun AnimatedStyleContent(
  targetStyle: BackgroundStyle,
  enabled: Boolean,
  onClick: () -> Unit,
) {
  // A new targetStyle that is not equal to the old one starts the transition; inside, use the
  // lambda's style, not targetStyle.
  AnimatedContent(targetState = targetStyle) { style ->
    when (style) {
      is CustomBackground -> {
        // enabled gates clickable, so a disabled image ignores taps.
        Image(
          painter = painterResource(2131230880),
          contentDescription = stringResource(2132017850),
          modifier = Modifier.clickable(enabled = enabled, onClick = onClick),
        )
      }

      is StandardBackground -> {
        // The size comes from the style, and the width wraps the label.
        MelnolorButton(
          onClick = onClick,
          enabled = enabled,
          variant = ButtonStyleConfig(
            MelnolorButtonVariant.MelnolorButtonColorVariant.BrandPrimary,
            style.buttonSize
          ),
          widthPolicy = MelnolorButtonWidthPolicy.Wrap,
        ) {
          Text(text = style.label)
        }
      }
    }
  }
}
