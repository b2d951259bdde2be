/*
 * Wraps the benefits bar preview in a ComposableFunction2 whose invoke renders it without
 * arguments.
 */
package com.melnolor.list.product

import androidx.compose.runtime.Composable

import functions.ComposableFunction2

private class MelnolorFirstBenefitsBarPreviewContent(
  private val changedBits: Int
) : ComposableFunction2 {
  @Composable
  override fun invoke(): Unit = MelnolorFirstBenefitsBarPreview()
}
