/*
 * The cart is hosted as Compose content backed by a Koin-provided CartViewModel, and the view
 * model's one-off events become dialogs or navigation. A coroutine started in onCreate collects
 * those events only while the fragment is at least STARTED. Every dialog is shown in the child
 * fragment manager under one shared tag. onStart and onStop toggle the cart badge and the view
 * model's dialogVisible flag.
 */
package com.melnolor.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.melnolor.MainActivity
import com.melnolor.NavigationManager
import com.melnolor.NavigationManagerProvider
import com.melnolor.analytics.ui.AnalyticsFragment
import com.melnolor.cart.care.ExtendedCareOptionsFragment
import com.melnolor.cart.shipping.CartShippingOptionsFragment
import com.melnolor.compose.composables.AppTheme
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Fragment showing the cart. */
public class CartFragment : AnalyticsFragment("cart"), CartItemListener {
    /**
     * The view model is resolved lazily through Koin on first read and belongs to this fragment.
     */
    private val viewModel: CartViewModel by viewModel<CartViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The collector is launched once per fragment instance, not once per view, because it
        // starts in onCreate on the fragment's lifecycleScope.
        lifecycleScope.launch {
            // repeatOnLifecycle cancels the collect block whenever the fragment drops below
            // STARTED and starts a fresh collect each time it is started again.
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                // ShowToastError and ShowDiscountCodeInput match but do nothing here, while
                // CartSection.primary and CartSection.secondary are matched by equality against
                // those values rather than by type.
                viewModel.uriEvents.collect(
                    collector = { event ->
                        when (event) {
                            is ShowToastError,
                            is ShowDiscountCodeInput,
                            -> {}
                            is ShowExtendedCareOptions ->
                                ExtendedCareOptionsFragment()
                                    .apply {
                                        // Bundle(2) only sizes the bundle for the two entries put
                                        // below.
                                        arguments =
                                            Bundle(2).apply {
                                                // Covers are stored as enum ordinals, so reading
                                                // them back relies on the same enum order;
                                                // reordering the enum would change what a stored
                                                // number means.
                                                putIntArray(
                                                    COVERS_KEY,
                                                    event.covers.map { it.ordinal }.toIntArray(),
                                                )
                                                // putParcelableArrayList requires an ArrayList, so
                                                // the options are copied into one.
                                                putParcelableArrayList(
                                                    OPTIONS_KEY,
                                                    ArrayList(event.options),
                                                )
                                            }
                                    }
                                    .show(
                                        /* manager = */ this@CartFragment.childFragmentManager,
                                        /* tag = */ DIALOG_TAG,
                                    )
                            is ShowPostcodeInput -> {
                                EnterPostcodeDialogFragment()
                                    .apply {
                                        arguments =
                                            Bundle().apply {
                                                // The current postcode is passed along with the
                                                // title.
                                                putString(POSTCODE_KEY, event.currentValue)
                                                putString(TITLE_KEY, this@CartFragment.getString(R.string.cart_enter_postcode_title))
                                            }
                                    }
                                    .show(
                                        /* manager = */ this@CartFragment.childFragmentManager,
                                        /* tag = */ DIALOG_TAG,
                                    )
                            }
                            is ShowShippingOptions -> {
                                CartShippingOptionsFragment()
                                    .apply {
                                        arguments =
                                            Bundle().apply {
                                                // These keys are string literals, and "title" and
                                                // "options" equal TITLE_KEY and OPTIONS_KEY below.
                                                putString("title", event.title)
                                                putParcelableArrayList(
                                                    "options",
                                                    ArrayList(event.options),
                                                )
                                                putString("learn_more_text", event.learnMore)
                                            }
                                    }
                                    .show(
                                        /* manager = */ this@CartFragment.childFragmentManager,
                                        /* tag = */ DIALOG_TAG,
                                    )
                            }
                            // primary opens the checkout dialog with false, and secondary switches
                            // to the home tab.
                            CartSection.primary -> navigationManager.showCheckoutDialog(false)
                            CartSection.secondary ->
                                navigationManager.navigateToHomeTab()
                            is NavigateToProduct ->
                                navigationManager.navigateDownToProduct(
                                    event.productId, null, null, null,
                                )
                            is NavigateToUri -> navigationManager.handleDeepLink(event.uri)
                        }
                    }
                )
            }
        }
    }

    /** Nav manager */
    public val navigationManager: NavigationManager
        get() = kotlin.run { (requireActivity() as NavigationManagerProvider) as MainActivity }.bottomNavController

    /**
     * A new ComposeView is built each time the view is created, using requireContext, which throws
     * if the fragment is not attached.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(context = requireContext()).apply {
        // Postcodes chosen in the postcode dialog reach the view model through onSelected below.
        setContent { AppTheme { CartNavHost(vm = viewModel) } }
    }

    override fun onStart() {
        super.onStart()
        // The badge and dialogVisible values set here are reversed in onStop, so the two methods
        // must stay paired.
        viewModel.apply {
            cartManager.hideCartBadge()
            // onScreenStarted runs on every start, not only the first one.
            onScreenStarted()
            dialogVisible.value = true
        }
    }

    override fun onStop() {
        super.onStop()
        viewModel.apply {
            cartManager.showCartBadge()
            dialogVisible.value = false
        }
    }

    override fun onSelected(postcode: String) {
        viewModel.onPostcodeEntered(postcode)
    }

    private companion object {
        private const val OPTIONS_KEY = "options"

        private const val COVERS_KEY = "covers"

        private const val POSTCODE_KEY = "postcode"

        private const val TITLE_KEY = "title"

        /**
         * All three dialogs share this tag, so a lookup by tag cannot tell them apart.
         */
        private const val DIALOG_TAG = "dialog"
    }
}
