package com.melnolor.compose.composables.paging

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import com.melnolor.compose.composables.SectionContentLambda
import com.melnolor.loading.LoadingState

// Shared lambda: classId 0 renders the paging load item, otherwise decorates a text field with a placeholder.
@Suppress("UNCHECKED_CAST")
class LoadStateItemContent(
    val loadState: Any?,
    val retryOrContent: Function<*>,
    val classId: Int,
) : Function3<Any?, Composer, Int, Unit> {

    override fun invoke(receiver: Any?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
        when (classId) {
            0 -> {
                LoadStateItem(loadState as LoadingState<*>, retryOrContent as Function0<Unit>)
            }
            else -> {
                // In this branch loadState holds the current text, and retryOrContent is the
                // placeholder content.
                val innerTextField = receiver as @Composable () -> Unit
                innerTextField()
                // The placeholder is only visible while the text is empty.
                AnimatedVisibility((loadState as String).length == 0) {
                    SectionContentLambda(retryOrContent, 1).invoke(this, currentComposer, 0)
                }
            }
        }
        }
        // The changed bits describe the receiver argument, not this body, so none are passed on.
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
