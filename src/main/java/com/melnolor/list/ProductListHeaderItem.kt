/*
 * Renders the list's header block as a single lazy-list item. It is a full-width column on the
 * theme background that stacks breadcrumbs, title, banner, banner row, navigation links, header
 * links, discount and bottom-sheet text in that fixed order. Each nullable input drops its own
 * section when it is absent, so callers shape the layout by passing null. Clicks go to view model
 * methods, except the per-link "view all" action, which goes to the supplied callback.
 * ProductListLazyContent builds the object and invokes it from inside an item block with that
 * item's scope.
 */
package com.melnolor.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import banner.HeaderBanner
import com.melnolor.list.headers.BannerRowLayout
import com.melnolor.list.headers.HeaderBannerData
import com.melnolor.list.headers.HeaderBannerRow
import com.melnolor.list.headers.HeaderTitle
import com.melnolor.list.headers.NavigationListHeaderLink
import com.norvotec.refactorresponse.RestHaggleDiscount
import common.BreadcrumbBar
import common.HeaderBannerRowContent
import haggle.HeaderHaggleDiscount
import app.navigation.NavigationListState
import sheet.BottomSheetText

/**
 * Captures the header inputs up front, so the lazy-list builder can create it outside composition
 * and call it later inside an item's content lambda.
 */
class ProductListHeaderItem(
    val headerItems: List<Pair<ResImgRect, Int>>?,
    val headerTitle: String?,
    val headerBannerData: HeaderBannerData?,
    val viewModel: ProductListViewModel,
    val headerBannerRow: HeaderBannerRow?,
    val headerLinks: List<NavigationListState>?,
    val discount: RestHaggleDiscount?,
    val bottomSheetContent: String?,
    val navListStates: MutableState<List<NavigationListState>>,
    val onRequestNavigateToViewAllNavigation: (navState: NavigationListState) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth(1.0F)
                .background(color = MaterialTheme.colorScheme.background)
                .padding(bottom = dimensionResource(2131166074)),
        ) {
            Spacer(Modifier.height(24.dp))

            // Breadcrumbs are only worth showing with at least two levels
            if (headerItems != null && headerItems.size >= 2) {
                BreadcrumbBar(headerItems, null)
            }

            // Only null and "" are skipped; a title of " " still passes and is drawn.
            if (headerTitle != null && headerTitle.isNotEmpty()) {
                HeaderTitle(headerTitle)
            }

            if (headerBannerData != null) {
                HeaderBanner(headerBannerData, viewModel::onHeaderBannerClicked)
            }

            if (headerBannerRow != null) {
                HeaderBannerRowContent(headerBannerRow, viewModel::onBannerRowClicked)
            }

            // The state's value is read during composition, so replacing the list recomposes the
            // header with the new links; an empty list adds nothing.
            for (navState in navListStates.value) {
                // Each link gets its own lambda capturing navState, so the view-all callback
                // receives the entry that was tapped rather than the last one in the loop.
                NavigationListHeaderLink(
                    navState,
                    { onRequestNavigateToViewAllNavigation(navState) },
                    viewModel::onNavigationItemClicked
                )
            }

            // A non-null but empty list is still handed to BannerRowLayout; only null skips it.
            if (headerLinks != null) {
                BannerRowLayout(headerLinks, viewModel::onBannerClicked)
            }

            if (discount != null) {
                HeaderHaggleDiscount(discount)
            }

            if (bottomSheetContent != null) {
                BottomSheetText(bottomSheetContent)
            }
        }
    }
}
