/*
 * Shows the wishlist Compose screen and reacts to the view model's one-off events. onCreateView
 * builds a ComposeView that renders WishlistScreen from the view model's uiState and a set of
 * WishlistActionHandler and WishlistClickHandler instances, each made from this fragment and an
 * integer code. onViewCreated then collects uiEvents for the lifetime of the view, showing error
 * messages and opening product pages through the activity's navigation manager.
 */
package com.melnolor.products.wishlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.melnolor.NavigationManagerProvider
import com.melnolor.common.errors.Errors
import com.melnolor.compose.composables.AppTheme
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.WishlistScreen

/** The account menu's "Wish list": the signed-in customer's wishlist (WishlistScreen). */
class WishlistFragment : Fragment() {

    /**
     * Resolved lazily through Koin on first access and held in the fragment's ViewModel store, so
     * it outlives view recreation.
     */
    val viewModel: WishlistViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // The handlers are passed by position, so their order must match
                    // WishlistScreen's parameter list.
                    WishlistScreen(
                        viewModel.uiState,
                        WishlistActionHandler(this@WishlistFragment, 0),
                        WishlistActionHandler(this@WishlistFragment, 6),
                        WishlistActionHandler(this@WishlistFragment, 1),
                        WishlistActionHandler(this@WishlistFragment, 2),
                        WishlistClickHandler(this@WishlistFragment, 1),
                        WishlistClickHandler(this@WishlistFragment, 2),
                        WishlistActionHandler(this@WishlistFragment, 3),
                        WishlistActionHandler(this@WishlistFragment, 4),
                        WishlistClickHandler(this@WishlistFragment, 3),
                        WishlistClickHandler(this@WishlistFragment, 0),
                        WishlistActionHandler(this@WishlistFragment, 5),
                    )
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collected in the view lifecycle's scope, so collection stops when the view is destroyed
        // and starts again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Events other than ShowError and NavigateToProduct, such as RefreshAndRemove, are
            // ignored here.
            viewModel.uiEvents.collect { event ->
                when (event) {
                    is WishlistEvent.ShowError -> Errors.showError(event.errorMessage)
                    is WishlistEvent.NavigateToProduct ->
                        (requireActivity() as NavigationManagerProvider).navigationManager.navigateToProduct(event.wishlistItem)
                    else -> Unit
                }
            }
        }
    }
}
