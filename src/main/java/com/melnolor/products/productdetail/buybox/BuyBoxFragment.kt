/*
 * Hosts the buy box as a Compose screen inside a fragment. Both the navigation arguments and the
 * Koin view model are created lazily on first use, and the id or slug is passed into the view
 * model. onCreateView builds the Compose content around the main activity's bottom navigation
 * controller. onViewCreated turns the view model's events into an error dialog or a move to
 * checkout.
 */
package com.melnolor.products.productdetail.buybox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import com.melnolor.LegacyBaseFragment
import com.melnolor.MainActivity
import com.melnolor.compose.MelnolorWrapper
import com.norvotec.managers.CartManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BuyBoxFragment : LegacyBaseFragment("buy_box") {

    /**
     * Read from the fragment's arguments through BuyBoxFragmentArgs.fromBundle, so a missing
     * argument throws on first access.
     */
    private val navArgs: BuyBoxFragmentArgs by navArgs()

    /**
     * Passes the product id or slug to the view model through Koin (ProductDetailModuleDefinition
     * reads it as the first parameter).
     */
    private val viewModel: BuyBoxViewModel by viewModel {
        parametersOf(navArgs.idOrSlug)
    }

    private val cartManager: CartManager by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This cast throws ClassCastException if the fragment is hosted by any other activity.
        val mainActivity = context as MainActivity

        return ComposeView(requireContext()).apply {
            val bottomNavController = mainActivity.bottomNavController
            setContent {
                MelnolorWrapper(navigationManager = bottomNavController) {
                    BuyBoxScreen(
                        buyBoxViewModel = viewModel,
                        cartManager = cartManager,
                        customerIsKf = navArgs.customerIsKf
                    )
                }
            }
        }
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view's lifecycle, so events stop when the view is destroyed and are
        // observed again once it is recreated.
        viewModel.eventBus.observe(viewLifecycleOwner) {
            when (it) {
                // Errors show a dialog; buying now opens checkout with the product in the cart.
                is BuyBoxEvent.HasError -> showDialog(it.errorMessage)
                BuyBoxEvent.BoughtNow -> getNavigationManager().navigateToCheckout()
            }
        }
    }
}
