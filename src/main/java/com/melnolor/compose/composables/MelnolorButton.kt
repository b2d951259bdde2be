/*
 * Draws a 48dp-tall rounded button whose colours, border and optional trailing icon depend on a
 * MelnolorButtonVariant and the enabled flag. MelnolorButton gets its two colours from textColor
 * and backgroundColor and builds the modifier chain. It then passes the label and icon to
 * MelnolorButtonLayout, whose measure policy treats the first child as the centred label and any
 * later children as items packed against the end edge. MelnolorButtonWidthPolicy decides how the
 * total width is chosen. MelnolorButtonIcon draws the icon over a surface-tinted mask, and
 * MelnolorButtonText shows the label in the style the button provides.
 */
package com.melnolor.compose.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.compose.themes.colorSchemeExt
import com.melnolor.views.MelnolorButtonVariant

@Composable
fun MelnolorButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    variant: MelnolorButtonVariant = MelnolorButtonVariant.Primary,
    @DrawableRes actionIcon: Int? = R.drawable.ic_chevron_right,
    widthPolicy: MelnolorButtonWidthPolicy = MelnolorButtonWidthPolicy.StandardWidth,
    content: @Composable () -> Unit,
) {
    // contentColor tints the label and, for outline variants, the border; containerColor fills the
    // background and also tints the trailing icon.
    val contentColor = textColor(variant, enabled)
    val containerColor = backgroundColor(variant, enabled)
    // requiredHeight overrides the incoming height constraints, so the layout below measures with
    // a fixed 48dp height; with the 24dp corner radius, the ends become semicircles.
    val baseModifier = Modifier
        .requiredHeight(48.dp)
        .clip(RoundedCornerShape(STANDARD_BACKGROUND_ROUND_CORNER_DP.dp))
        .background(containerColor)

    // Filled variants reuse baseModifier, while outline variants add a 1dp border in the content
    // colour, on the same rounded shape as the clip.
    val styleModifier = when (variant) {
        MelnolorButtonVariant.Primary,
        MelnolorButtonVariant.Secondary -> baseModifier

        MelnolorButtonVariant.PrimaryOutline,
        MelnolorButtonVariant.SecondaryOutline -> Modifier
            .background(containerColor)
            .border(
                width = 1.dp,
                color = contentColor,
                shape = RoundedCornerShape(STANDARD_BACKGROUND_ROUND_CORNER_DP.dp),
            )
    }
    // Only filled variants show a trailing icon, and a resource id of 0 is treated like null, so
    // passing either hides it.
    val actionIcon = when (variant) {
        MelnolorButtonVariant.Primary,
        MelnolorButtonVariant.Secondary -> if (actionIcon == null || actionIcon == 0) null else actionIcon

        MelnolorButtonVariant.PrimaryOutline,
        MelnolorButtonVariant.SecondaryOutline -> null
    }

    // The whole rounded area is clickable; when enabled is false, the clickable ignores taps while
    // the colours switch to the disabled palette.
    MelnolorButtonLayout(
        modifier = modifier
            .then(baseModifier)
            .then(
                styleModifier
            )
            .clickable(
                enabled = enabled,
                role = Role.Button,
                onClick = onClick,
            ),
        widthPolicy = widthPolicy,
    ) {
        // Everything emitted here becomes a layout child ahead of the icon. The layout treats the
        // first child as the label, so if content emits several nodes, the later ones are placed
        // as trailing items.
        CompositionLocalProvider(
            LocalTextStyle provides MaterialTheme.typography.titleMedium,
            LocalContentColor provides contentColor,
            content = content,
        )

        // Emitted last, so the measure policy finds it among the trailing children.
        actionIcon?.let { drawable ->
            MelnolorButtonIcon(
                iconRes = drawable,
                tintColor = containerColor,
            )
        }
    }
}

/**
 * Filled variants keep surface-coloured text even when disabled, because their background changes
 * instead; outline variants switch the text to onSurfaceDisabled.
 */
@Composable
private fun textColor(variant: MelnolorButtonVariant, enabled: Boolean): Color = when (variant) {
    MelnolorButtonVariant.Primary -> MaterialTheme.colorScheme.surface
    MelnolorButtonVariant.PrimaryOutline -> if(enabled) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorSchemeExt.onSurfaceDisabled
    }
    MelnolorButtonVariant.Secondary -> MaterialTheme.colorScheme.surface
    MelnolorButtonVariant.SecondaryOutline -> if(enabled) {
        MaterialTheme.colorScheme.secondary
    } else {
        MaterialTheme.colorSchemeExt.onSurfaceDisabled
    }
}

/**
 * Matches textColor: filled variants take primary or secondary, or onSurfaceDisabled when
 * disabled, and outline variants always sit on the surface colour.
 */
@Composable
private fun backgroundColor(variant: MelnolorButtonVariant, enabled: Boolean): Color = when (variant) {
    MelnolorButtonVariant.Primary -> if(enabled) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorSchemeExt.onSurfaceDisabled
    }
    MelnolorButtonVariant.PrimaryOutline -> MaterialTheme.colorScheme.surface
    MelnolorButtonVariant.Secondary -> if(enabled) {
        MaterialTheme.colorScheme.secondary
    } else {
        MaterialTheme.colorSchemeExt.onSurfaceDisabled
    }
    MelnolorButtonVariant.SecondaryOutline -> MaterialTheme.colorScheme.surface
}

@Composable
private fun MelnolorButtonLayout(
    modifier: Modifier,
    widthPolicy: MelnolorButtonWidthPolicy,
    content: @Composable () -> Unit,
) {
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {
                // Throws IllegalStateException when nothing was emitted, because the first child
                // is required as the label.
                check(measurables.isNotEmpty())
                var availableWidth = constraints.maxWidth
                val rightBoundItems = mutableListOf<Placeable>()

                // Trailing children are measured before the label, each limited to the width still
                // left, so the label is squeezed rather than the icon.
                measurables.subList(1, measurables.size).forEach { icon ->
                    val iconPlaceable = icon.measure(
                        Constraints(
                            maxWidth = availableWidth,
                            maxHeight = constraints.maxHeight,
                        )
                    )
                    availableWidth -= iconPlaceable.width
                    rightBoundItems += iconPlaceable
                }

                val hasTrailingIcon = measurables.size > 1
                // Sum of all trailing widths.
                val trailingWidth = constraints.maxWidth - availableWidth
                // This is 24dp on each side, converted to pixels; for example, at density 2 it
                // comes to 96px.
                val centerHorizontalPadding = (PRIMARY_ITEM_HORIZONTAL_PADDING_DP * 2).dp.roundToPx()

                // The label gets the leftover width minus the padding, floored at zero so a narrow
                // button never produces negative constraints.
                val centerItem = measurables.first().measure(
                    Constraints(
                        maxWidth = (availableWidth - centerHorizontalPadding).coerceAtLeast(0),
                        maxHeight = constraints.maxHeight,
                    )
                )

                // 2) 标准宽度由内容推导，并与约束边界进行对齐。
                val expectedWidth = centerItem.width + centerHorizontalPadding
                // At density 1, a 100px label and a 48px icon give 100 + 48 + 48 = 196.
                // StandardWidth raises this to 234, Wrap keeps 196, and Fill ignores the content
                // and takes maxWidth. StandardWidth and Wrap are then clamped into the incoming
                // constraints.
                val measuredWidth = when (widthPolicy) {
                    MelnolorButtonWidthPolicy.Fill -> constraints.maxWidth
                    MelnolorButtonWidthPolicy.StandardWidth -> maxOf(
                        expectedWidth + trailingWidth,
                        STANDARD_MIN_WIDTH_DP.dp.roundToPx()
                    ).coerceIn(
                        minimumValue = constraints.minWidth,
                        maximumValue = constraints.maxWidth,
                    )
                    MelnolorButtonWidthPolicy.Wrap -> (expectedWidth + trailingWidth).coerceIn(
                        minimumValue = constraints.minWidth,
                        maximumValue = constraints.maxWidth,
                    )
                }

                // The tallest child sets the height, which is then clamped; under the fixed 48dp
                // from requiredHeight, the result is that height.
                val measuredHeight = (rightBoundItems + centerItem).maxOfOrNull { it.height } ?: 0
                val finalHeight = measuredHeight.coerceIn(
                    minimumValue = constraints.minHeight,
                    maximumValue = constraints.maxHeight,
                )

                // With a trailing icon present, the label is shifted 8dp towards the end.
                val centerXOffsetDp = if (hasTrailingIcon) PRIMARY_ITEM_OFFSET_DP.dp else 0.dp
                return layout(measuredWidth, finalHeight) {
                    var rightBoundCursor = measuredWidth
                    // Trailing items are laid out from the end edge inward, with the last one
                    // measured placed outermost, and each is centred vertically.
                    rightBoundItems.asReversed().forEach { icon ->
                        icon.placeRelative(
                            x = (rightBoundCursor - icon.width),
                            y = (finalHeight - icon.height) / 2,
                        )
                        rightBoundCursor -= icon.width
                    }

                    // The label is centred in the space before the trailing items, not inside the
                    // padding. For example, a width of 234 with a 48px icon leaves 186, so a 100px
                    // label sits at (186 - 100) / 2 + 8 = 51. placeRelative mirrors these x
                    // positions in right-to-left layouts.
                    val centerX = (rightBoundCursor - centerItem.width) / 2 + centerXOffsetDp.roundToPx()
                    centerItem.placeRelative(
                        x = centerX,
                        y = (finalHeight - centerItem.height) / 2,
                    )
                }
            }

        },
    )
}

@Composable
private fun MelnolorButtonIcon(
    @DrawableRes iconRes: Int,
    tintColor: Color,
) {
    // Fills the button height so the mask can scale to it and the icon is centred vertically.
    Box(
        modifier = Modifier
            .fillMaxHeight(),
        contentAlignment = Alignment.Center,
    ) {
        // The surface-tinted mask, inset 2.5dp, is drawn under the icon and gives it a backing
        // against the container colour.
        Image(
            painter = painterResource(R.drawable.bg_melnolor_button_mask),
            contentDescription = null,
            modifier = Modifier.fillMaxHeight()
                .padding(2.5.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.surface),
        )

        // Tinted with the container colour, so the icon appears in the button colour on top of the
        // mask.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.padding(start = 2.dp),
            colorFilter = ColorFilter.tint(tintColor),
        )
    }
}

/** The label of a MelnolorButton, in the content colour and text style that the button provides. */
@Composable
fun MelnolorButtonText(text: String, modifier: Modifier = Modifier) {
    androidx.compose.material3.Text(text = text, modifier = modifier)
}

/**
 * Doubled during measuring to give the label's total horizontal padding.
 */
private const val PRIMARY_ITEM_HORIZONTAL_PADDING_DP = 24
/**
 * Shared by the clip and the outline border, so both follow the same curve.
 */
private const val STANDARD_BACKGROUND_ROUND_CORNER_DP = 24
/**
 * Applied to the label's x position only when a trailing icon exists.
 */
private const val PRIMARY_ITEM_OFFSET_DP = 8
/**
 * Lower bound on the width, used only by StandardWidth.
 */
private const val STANDARD_MIN_WIDTH_DP = 234

/**
 * Renders the button once for each MelnolorButtonPreviewParameter from the provider, covering
 * variant, enabled state, icon and width policy.
 */
@Composable
private fun MelnolorButtonPreview(
    @PreviewParameter(MelnolorButtonParameterProvider::class) parameter: MelnolorButtonPreviewParameter,
) {
    AppTheme {
        MelnolorButton(
            onClick = {},
            enabled = parameter.enabled,
            variant = parameter.variant,
            actionIcon = parameter.icon,
            widthPolicy = parameter.widthPolicy,
        ) {
            MelnolorButtonText(text = "Button")
        }
    }
}
