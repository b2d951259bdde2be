/*
 * Packages a product and a modifier into a ComposableFunction2, so the benefits bar can be drawn
 * later by calling invoke.
 */
package com.melnolor.list.product

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norvotec.refactormodel.RefactorProduct

import functions.ComposableFunction2

/**
 * Arguments are captured at construction because invoke takes none and must read them from these
 * fields.
 */
private class ProductMelnolorFirstBenefitsBarContent(
  private val product: RefactorProduct,
  private val modifier: Modifier,
  private val changedBits: Int,
  private val defaultBits: Int
) : ComposableFunction2 {
  @Composable
  override fun invoke(): Unit = ProductMelnolorFirstBenefitsBar(
      modifier = modifier, product = product)
}
