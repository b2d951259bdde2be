/*
 * Adds product-details styles beside Material typography, plus a bodyMedium style derived from
 * whichever Typography it is read on.
 */
package com.melnolor.compose.themes

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

data class TypographyExt(
    val pdp: ProductDetailsTypography
)

/** bodyMedium in bold. */
val Typography.bodyMediumBold: TextStyle get() = bodyMedium.copy(fontWeight = FontWeight.Bold)
