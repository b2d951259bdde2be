/*
 * Calls CodeInput again with the arguments captured at construction, in the (Composer, Int) shape
 * Compose uses to restart a composable. The Int passed in is ignored; the stored changed flags are
 * used instead, with the lowest bit set through updateChangedFlags.
 */
package com.melnolor.compose.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class CodeInputContentUpdater(
  private val modifier: Modifier,
  private val numCodes: Int,
  private val maxNumCode: Int,
  private val codeFilter: (Char) -> Char?,
  private val onTextChanged: (String) -> Unit,
  private val onCodeChanged: (String) -> Unit,
  private val code: String,
  private val changedFlags: Int,
) : (Composer, Int) -> Unit by { composer: Composer?, _: Int ->
  CodeInput(
    modifier = modifier,
    numCodes = numCodes,
    maxNumCode = maxNumCode,
    codeFilter = codeFilter,
    onTextChanged = onTextChanged,
    onCodeChanged = onCodeChanged,
    code = code,
    composer = composer,
    changed0 = updateChangedFlags(flags = changedFlags or 0b1),
  )
}
