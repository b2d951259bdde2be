/*
 * Shows the affiliate shop scaffold inside a navigation host driven by the fragment's navigation
 * manager.
 */
package com.melnolor.account.affiliate

import androidx.compose.runtime.Composable
import com.melnolor.account.affiliate.composables.AffiliateNavigationScaffold
import com.melnolor.list.product.NavigationHost

@Composable
fun AffiliateShopScreenContent(fragment: AffiliateShopFragment) {
    NavigationHost(navigationManager = fragment.navigationManager) {
        // The scaffold gets the fragment's view model, so both share one state.
        AffiliateNavigationScaffold(fragment.viewModel)
    }
}
