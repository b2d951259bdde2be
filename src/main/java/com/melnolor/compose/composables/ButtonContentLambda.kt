/*
 * Adapts a (Composer, Int) content lambda into a three-argument composable lambda, choosing the
 * path by contentIndex. Index 0 reads a V3_2 from the composition local X3_2.a and passes its o
 * value, with the content wrapped as a tracked composable lambda, to G3_2.a. Any other index calls
 * the content directly. Both paths skip to the group end when the composer is skipping and the
 * changed bits show no change. The first argument is never read.
 */
package com.melnolor.compose.composables

import androidx.compose.material3.G3_2
import androidx.compose.material3.V3_2
import androidx.compose.material3.X3_2
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import app.ui2.ComposableContentLambda

// Content lambdas of buttons, bottom sheets and dropdown menus; they skip when nothing changed
class ButtonContentLambda(private val content: (Composer, Int) -> Unit, private val contentIndex: Int) : (Any?, Any?, Any?) -> Unit {
    @OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (contentIndex) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Infix and and xor share precedence, so this is (changed and 81) xor 16. It is
                // zero only when the masked bits equal 16. For example, changed 16 or 18 gives 0,
                // so the call can skip, while changed 0 gives 16 and always runs.
                if ((changed and 81 xor 16) != 0 || !composer.skipping) {
                    val buttonColors = composer.consume(X3_2.a) as V3_2
                    G3_2.a(buttonColors.o, composableLambda(composer, 1273912964, true, ComposableContentLambda(content as ComposableLambda, 2)), composer, 48)
                } else composer.skipToGroupEnd()
            }
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 81 xor 16) != 0 || !composer.skipping) {
                    // Passes 0 as the changed flags to the content.
                    content(composer, 0)
                } else composer.skipToGroupEnd()
            }
        }
    }
}
