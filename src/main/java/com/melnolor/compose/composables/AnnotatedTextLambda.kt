/*
 * Captures every argument of an inline-text call, plus its flag word, so that a Composer can
 * replay the same call later. The object itself is the two-argument function that the runtime
 * invokes with a composer and an int.
 */
package com.melnolor.compose.composables

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle

// Restarts ComposableWidgets.ClickableInlineText with the captured arguments.
internal class AnnotatedTextLambda(
    private val annotatedString: AnnotatedString,
    private val modifier: Modifier,
    private val style: TextStyle,
    private val softWrap: Boolean,
    private val overflow: Int,
    private val maxLines: Int,
    private val onTextLayout: Function1<Any?, Unit>,
    private val inlineContent: Map<String, Any?>,
    private val onClickAnnotation: (Int) -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedToggle: Int) {
        // The flag word passed on is the captured changed value with bit 0 set before it goes
        // through u.J; for example, 6 becomes 7.
        ComposableWidgets.ClickableInlineText(
            annotatedString,
            modifier,
            style,
            softWrap,
            overflow,
            maxLines,
            onTextLayout,
            inlineContent,
            onClickAnnotation,
            composer,
            androidx.compose.runtime.u.J(changed or 0b1),
        )
    }
}
