/*
 * A callback that takes a list index and does nothing with it.
 */
package com.melnolor.compose.composables

internal val ProductListContentExclusiveDiscountPreviewIndex: (Int) -> Unit = {}
