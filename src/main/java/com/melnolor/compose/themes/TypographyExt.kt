package com.melnolor.compose.themes

/**
 * Styles Material Typography lacks, read through MaterialTheme.typographyExt.
 */
data class TypographyExt(
    val pdp: ProductDetailsTypography
)
