package com.melnolor.compose.composables.paging

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.l0
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.composableLambda
import com.melnolor.compose.composables.SectionContentLambda
import com.melnolor.loading.LoadingState
import common.CardDisplayHelper

// Shared lambda: classId 0 renders the paging load item, otherwise decorates a text field with a placeholder.
class LoadStateItemContent(
    val loadState: Any?,
    val retryOrContent: Function<*>,
    val classId: Int,
) : Function3<Any?, Composer, Int, Unit> {

    override fun invoke(receiver: Any?, composer: Composer, changed: Int) {
        when (classId) {
            0 -> {
                // Skips only when the 0x51 bits report no change and the composer allows skipping.
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    CardDisplayHelper.LoadStateItem(loadState as LoadingState<*>, retryOrContent as Function0<Unit>, composer, 8)
                }
            }
            else -> {
                // In this branch loadState holds the current text, and retryOrContent is the
                // placeholder content.
                val innerTextField = receiver as Function2<Composer, Int, Unit>
                var dirty = changed
                // When the caller gave no change information for innerTextField, the composer
                // compares it now: 4 marks it changed, 2 marks it unchanged.
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or if ((composer as ComposerImpl).changed(innerTextField)) 4 else 2
                }
                // Skips only when innerTextField is known unchanged and the composer allows
                // skipping.
                if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only innerTextField's own flag bits are passed on.
                    innerTextField.invoke(composer, dirty and 0xe)
                    // The placeholder is only visible while the text is empty.
                    AnimatedVisibility(
                        l0.a, (loadState as String).length == 0, null, null, null, null,
                        composableLambda(composer, 249900356, true, SectionContentLambda(retryOrContent as Function2<Composer, Int, Unit>, 1)),
                        composer, 1572864, 30,
                    )
                }
            }
        }
    }
}
