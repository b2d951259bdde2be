/*
 * Supplies Compose previews with every combination of button variant, enabled state, one of two
 * drawable icons and width policy, each packed into a MelnolorButtonPreviewParameter.
 */
package com.melnolor.compose.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.melnolor.R
import com.melnolor.views.MelnolorButtonVariant

internal class MelnolorButtonParameterProvider : PreviewParameterProvider<MelnolorButtonPreviewParameter> {

    /**
     * Nested flatMaps form a cross product, so the count is variants × 2 × 2 × width policies;
     * width policy varies fastest and variant slowest. The getter rebuilds the sequence on each
     * read.
     */
    override val values: Sequence<MelnolorButtonPreviewParameter>
        get() = MelnolorButtonVariant.values().asSequence()
            .flatMap { variant ->
                sequenceOf(true, false).flatMap { enabled ->
                    sequenceOf(
                        R.drawable.ic_chevron_right,
                        R.drawable.ic_checkout_paypal
                    ).flatMap { icon ->
                        MelnolorButtonWidthPolicy.values().asSequence().map { widthPolicy ->
                            MelnolorButtonPreviewParameter(
                                variant,
                                enabled,
                                icon,
                                widthPolicy
                            )
                        }
                    }
                }
            }
}
