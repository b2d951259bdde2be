/*
 * Stores a product and a modifier in a ComposableFunction2, whose invoke draws that product's
 * benefits bar with them.
 */
package com.melnolor.list.product

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norvotec.refactormodel.RefactorProduct

import functions.ComposableFunction2

/**
 * The constructor keeps the values so the parameterless invoke can pass them on to the composable.
 */
private class ProductMelnolorFirstBenefitsBarUpdate(
  private val product: RefactorProduct,
  private val modifier: Modifier,
  private val changedBits: Int,
  private val defaultBits: Int
) : ComposableFunction2 {
  @Composable
  override fun invoke(): Unit = ProductMelnolorFirstBenefitsBar(
      modifier = modifier, product = product)
}
