/*
 * Builds the home lazy list from the loaded sections. It walks sectionsState's data in order and,
 * for each section type, adds one keyed item, or, for a product grid, a header item followed by
 * enough rows to hold its products. Each item's content is a lambda object wrapped by
 * composableLambdaInstance, sharing the view model and, for swipeable sections, the swipe-to-like
 * holder. The running index counts every section and feeds both the content sections' position and
 * the grid headers' keys.
 */
package com.melnolor.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import com.melnolor.loading.LoadingState
import sections.ContentSectionModel
import home.model.HomeProductGridModel
import sections.HomeSectionModel
import home.model.HomeSwipeableProductsModel
import swipe.SwipeSectionContent
import kotlin.math.ceil

/** Fills the home LazyColumn: one item per section, plus a header and grid rows for product grids. */
class HomeLazyColumnContent(
        val sectionsState: LoadingState<*>,
        val columns: Int,
        val viewModel: HomeViewModel,
        onSwipeToLikeClicked: HomeScreenContentsHolder,
) : Function1<Any?, Any> {
    /**
     * Stored as a plain function and cast back to HomeScreenContentsHolder when a swipeable
     * section is added.
     */
    val onSwipeToLikeClicked: Function0<*> = onSwipeToLikeClicked

    override fun invoke(p1: Any?): Any {
        val scope = p1 as LazyListScope
        // While the state holds no data, the list gets no items.
        val data = sectionsState.data as List<*>?
        val iterator = (data ?: emptyList<Any?>()).iterator()
        var index = 0
        while (iterator.hasNext()) {
            val nextIndex = index + 1
            // An element that is not a HomeSectionModel fails the cast, and a section of an
            // unhandled subtype ends the build with NoWhenBranchMatchedException.
            when (val section = iterator.next() as HomeSectionModel) {
                is HomeSwipeableProductsModel -> {
                    val content =
                            SwipeSectionContent(
                                    3,
                                    viewModel,
                                    onSwipeToLikeClicked as HomeScreenContentsHolder,
                            )
                    scope.item(
                            key = section.key,
                            content = composableLambdaInstance(-1438055180, true, content),
                    )
                }
                is ContentSectionModel -> {
                    val content = SectionItemContent(index, viewModel, section)
                    scope.item(
                            key = section.id,
                            content = composableLambdaInstance(-1438055180, true, content),
                    )
                }
                is HomeProductGridModel -> {
                    val header = SectionHeaderItemContent(section)
                    // Grids share id and title, so the header key is the section's position; an Int
                    // never equals the other sections' String ids.
                    scope.item(
                            key = index,
                            content = composableLambdaInstance(-1438055180, true, header),
                    )
                    val onProductClicked = SectionClickHandler(viewModel, section, 8)
                    val items = section.items
                    // Each row holds `columns` products.
                    val rows = ceil(items.size.toFloat() / columns).toInt()
                    // The row count is the product count divided by columns, rounded up: 7
                    // products over 2 columns give ceil(3.5) = 4 rows, and the last row holds one
                    // product.
                    val rowContent = ProductGridRowContent(columns, items, onProductClicked)
                    scope.items(
                            count = rows,
                            contentType = ItemContentTypeProvider(2),
                            itemContent = composableLambdaInstance(-1511443199, true, rowContent),
                    )
                }
                else -> throw NoWhenBranchMatchedException()
            }
            index = nextIndex
        }
        return Unit
    }
}
