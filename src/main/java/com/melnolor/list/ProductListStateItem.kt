/*
 * Renders one of two simple lazy-list items, chosen by an integer type: an error screen with a
 * retry action, or a plain header of breadcrumbs and title without banners. The untyped data and
 * extra fields are cast separately in each branch. The caller must therefore pair each type with
 * matching arguments, as ProductListLazyContent does for both of its uses.
 */
package com.melnolor.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.melnolor.compose.composables.ErrorInfo
import com.melnolor.list.headers.HeaderTitle
import com.melnolor.loading.ErrorState
import common.BreadcrumbBar
import common.errorMessage

/**
 * Type 0 shows the load error (data: the failed load state, extra: the view model);
 * any other type shows the plain header (data: breadcrumbs, extra: title).
 */
class ProductListStateItem(
    val type: Int,
    val data: Any?,
    val extra: Any?,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        if (type == 0) {
            // Data that is not an ErrorState fails this cast when the item composes.
            val error = (data as ErrorState<*>).error
            // The message text is resolved with the current Android context, and retry calls the
            // view model's refresh.
            ErrorInfo(
                message = errorMessage(LocalContext.current, error),
                onRetry = (extra as ProductListViewModel)::refresh
            )
        } else {
            Column(
                modifier = Modifier
                    .fillMaxWidth(1.0F)
                    .background(color = MaterialTheme.colorScheme.background)
            ) {
                // The 24dp top gap matches the full header's, so both header variants start at the
                // same height.
                Spacer(Modifier.height(24.dp))

                // The same thresholds as the full header apply: null or fewer than two entries
                // draws no bar, and a null or empty title draws no text.
                @Suppress("UNCHECKED_CAST")
                val data = data as List<Pair<ResImgRect, Int>>?
                if (data != null && data.size >= 2) {
                    BreadcrumbBar(data, null)
                }

                val extra = extra as String?
                if (extra != null && extra.isNotEmpty()) {
                    HeaderTitle(extra)
                }
            }
        }
    }
}
