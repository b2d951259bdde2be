package com.melnolor.compose.composables

/**
 * Width policy for the button layout:
 * - [Fill]: takes the full available width.
 * - [StandardWidth]: grows to at least 234.dp when content is small, within the constraints.
 * - [Wrap]: wraps the content, within the constraints.
 */
enum class MelnolorButtonWidthPolicy {
    /**
     * The when in MelnolorButtonMeasurePolicy must handle every entry to compile.
     */
    Fill,

    StandardWidth,

    Wrap,
}
