/*
 * Lazy-list item content for the product list that draws only the task bar.
 */
package com.melnolor.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.melnolor.list.taskBar.TaskBarComposables

internal object ProductListContentLambda1 {
    @Composable
    operator fun invoke(
        item: LazyItemScope
    ) {
        TaskBarComposables.TaskBar()
    }
}
