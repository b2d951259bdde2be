/*
 * Renders one lazy-list item according to its stage number: a task bar empty state, a fixed 10 dp
 * gap, or a full-width loading indicator. The companion holds one shared instance per stage, so
 * callers pick one and invoke it with the item's LazyItemScope.
 */
package com.melnolor.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.melnolor.list.taskBar.TaskBarEmptyState

class ProductListItemLambda(
    val stage: Int,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Any stage other than TASK_BAR or SPACER, CONTENT included, falls to the else branch and
        // shows the centered progress indicator.
        when (stage) {
            TASK_BAR -> TaskBarEmptyState()
            SPACER -> Spacer(
                modifier = Modifier.height(10.dp),
            )
            else -> Box(
                modifier = with(scope) {
                    // fillParentMaxWidth only exists on the LazyItemScope receiver, so the
                    // modifier chain has to be built inside with(scope).
                    Modifier
                        .padding(top = 8.dp)
                        .background(MaterialTheme.colorScheme.background, RectangleShape)
                        .fillParentMaxWidth()
                },
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }
    }

    companion object {

        const val TASK_BAR = 0

        const val SPACER = 1

        const val CONTENT = 2

        val taskBarItem = ProductListItemLambda(TASK_BAR)

        val spacerItem = ProductListItemLambda(SPACER)

        val contentItem = ProductListItemLambda(CONTENT)
    }
}
