/*
 * Hosts checkout in a bottom sheet whose Compose content is driven by a Koin view model built from
 * two Booleans in the fragment arguments. In onCreate, three collectors bound to the STARTED state
 * begin. One handles one-off events: toast, sign-in, close with a result, navigation, and
 * launching an activity for a result. One swaps payment-step fragments in and out of the
 * container, and one reconfigures sheet behaviour from a mapped Boolean. Step results and activity
 * results flow back to the view model, and the parent learns whether the order completed under
 * ORDER_COMPLETED_KEY.
 */
package com.melnolor.checkout

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melnolor.NavigationManagerProvider
import com.melnolor.R
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.analytics.event.GenericEvent
import com.melnolor.compose.composables.AppTheme
import com.melnolor.expresscheckout.PaymentStateFragment
import com.melnolor.expresscheckout.model.LocalCheckoutAnalytics
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * The checkout bottom sheet. Its content is [CheckoutScreen]; payment steps that continue in a
 * fragment are shown in the sheet's fragment container.
 */
class CheckoutFragment : BottomSheetDialogFragment() {

    /**
     * Resolved lazily on first use, which is the screen-view event in onStart.
     */
    private val analyticsTracker: AnalyticEventRepository by inject()

    // Koin's default checkout branch reads these two Booleans by position.
    internal val checkoutViewModel: CheckoutViewModel by viewModel {
        // requireArguments throws if no arguments bundle was set, so instances should come from
        // create; a missing key falls back to true and false respectively.
        parametersOf(
            requireArguments().getBoolean(ARG_SHOW_ORDER_CONFIRMATION, true),
            requireArguments().getBoolean(ARG_EXISTING_ORDER, false)
        )
    }

    override fun getTheme(): Int = R.style.MelnolorAppTheme_CheckoutDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Only outside touches are ignored; the sheet can still be dismissed in other ways,
            // such as back press.
            setCanceledOnTouchOutside(false)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.checkout_sheet_fragment, container, false)
        // The same layout also holds fragmentContainerView, which the UI-state collector below
        // shows, hides and fills.
        view.findViewById<ComposeView>(R.id.composeView).setContent {
            // Payment methods inside the sheet report to the checkout view model's analytics.
            CompositionLocalProvider(LocalCheckoutAnalytics provides checkoutViewModel.analytics) {
                AppTheme {
                    CheckoutScreen(checkoutViewModel)
                }
            }
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collection pauses when the fragment drops below STARTED and resumes on restart, so
        // toasts and navigation are never handled while the fragment is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                checkoutViewModel.event.collect { event ->
                    when (event) {
                        is CheckoutViewModel.Event.Toast ->
                            Toast.makeText(requireContext(), event.msg, Toast.LENGTH_SHORT).show()

                        // Sign-in requires the host activity to implement
                        // NavigationManagerProvider; otherwise error throws IllegalStateException
                        // here.
                        CheckoutViewModel.NavigationEvent.SignIn -> {
                            val navigationManager =
                                (activity as? NavigationManagerProvider)?.navigationManager
                                    ?: error("Failed to find NavigationManagerProvider, it is possible that parent activity is not MainActivity")
                            navigationManager.navigateToAuth()
                        }

                        is CheckoutViewModel.Event.Close -> {
                            // The parent reads the completed flag before dismissNow() tears the
                            // sheet down synchronously.
                            parentFragmentManager.setFragmentResult(
                                ORDER_COMPLETED_KEY,
                                bundleOf(ORDER_COMPLETED_KEY to event.completed)
                            )
                            // The result is set first so it is already delivered when the sheet is
                            // removed synchronously.
                            dismissNow()
                        }

                        is CheckoutViewModel.Event.NavigateTo -> {
                            val navigationManager = (activity as? NavigationManagerProvider)?.navigationManager
                            // Without a navigation manager, an implicit VIEW intent limited to
                            // this app's package resolves dst. If nothing in the package matches,
                            // startActivity throws ActivityNotFoundException.
                            if (navigationManager == null) {
                                startActivity(
                                    Intent()
                                        .setPackage(requireContext().packageName)
                                        .setAction(Intent.ACTION_VIEW)
                                        .addCategory(Intent.CATEGORY_BROWSABLE)
                                        .setData(event.dst.toUri())
                                )
                            } else {
                                navigationManager.openUri(event.dst)
                            }
                            // The sheet closes after either navigation branch.
                            dismissNow()
                        }

                        is CheckoutViewModel.Event.LaunchNewActivityForResult ->
                            @Suppress("DEPRECATION")
                            startActivityForResult(event.intent, event.requestCode)

                        // Alert dialogs are shown by CheckoutScreen.
                        else -> Unit
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each PaymentInFragment emission commits a fresh fragment from createFragment,
                // which must be a Fragment or the cast fails. For example, PaymentInFragment shows
                // the container with fragment X. Any other state then hides it and removes X, and
                // a further non-fragment state finds no fragment and commits nothing.
                checkoutViewModel.uiState.collectLatest { state ->
                    val container = view?.findViewById<View>(R.id.fragmentContainerView)
                    val currentFragment = childFragmentManager.findFragmentById(R.id.fragmentContainerView)
                    if (state is CheckoutUIState.PaymentInFragment) {
                        container?.visibility = View.VISIBLE
                        childFragmentManager.beginTransaction()
                            .replace(R.id.fragmentContainerView, state.state.createFragment() as Fragment)
                            .commit()
                    } else {
                        container?.visibility = View.GONE
                        if (currentFragment != null) {
                            childFragmentManager.beginTransaction().remove(currentFragment).commit()
                        }
                    }
                }
            }
        }

        // swipe-to-close and sheet height follow the mapped UI state
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // distinctUntilChanged reconfigures the sheet only when the mapped Boolean flips,
                // not on every UI state.
                CheckoutViewModelSpecialMapFlow(checkoutViewModel.uiState)
                    .distinctUntilChanged()
                    .collectLatest { shouldExpand ->
                        (dialog as? BottomSheetDialog)?.let { dialog ->
                            dialog.behavior.isDraggable = shouldExpand
                            dialog.behavior.isHideable = shouldExpand
                            dialog.behavior.isFitToContents = shouldExpand

                            val sheet =
                                dialog.findViewById<View>(
                                    com.google.android.material.R.id.design_bottom_sheet
                                )
                            // For example, false locks the sheet fully expanded at full height
                            // with dragging and hiding off, while true lets it drag, hide and wrap
                            // its content height.
                            if (!shouldExpand) {
                                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                                sheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                            } else {
                                sheet?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            }
                        }
                    }
            }
        }
    }

    /** A payment step shown in the container hands its result back through here. */
    fun handleStepResult(fragment: PaymentStateFragment<*>, result: Any?) {
        // The fragment argument tells the view model which step the result belongs to.
        checkoutViewModel.onPaymentFragmentResult(fragment, result)
    }

    /** A payment step closing itself without a result. */
    fun dismissChild(fragment: PaymentStateFragment<*>, result: Any?) = handleStepResult(fragment, result)

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // Runs after super, so the codes sent by LaunchNewActivityForResult reach the view model
        // together with the host activity.
        checkoutViewModel.onPaymentInActivityApiResult(requireActivity(), requestCode, resultCode, data)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every start, so this event is tracked again each time the sheet returns
        // to the foreground, for example after a launched activity finishes.
        analyticsTracker.track(GenericEvent("Action Sheet Viewed", mapOf("action_sheet_name" to "Checkout")))
    }

    companion object {
        /**
         * These keys are shared by create and the view model's parameter reads, so renaming one
         * silently falls back to the defaults.
         */
        private const val ARG_SHOW_ORDER_CONFIRMATION = "show_order_confirmation"
        private const val ARG_EXISTING_ORDER = "existing_order"

        /** Order confirmation is always shown at the end; only [isExistingOrder] varies. */
        fun create(isExistingOrder: Boolean): CheckoutFragment = CheckoutFragment().apply {
            // Arguments are set before attachment and are restored with the fragment, so the view
            // model gets the same flags after recreation.
            arguments = bundleOf(
                ARG_SHOW_ORDER_CONFIRMATION to true,
                ARG_EXISTING_ORDER to isExistingOrder
            )
        }
    }
}

/**
 * Serves as both the fragment-result request key and the Boolean's key inside the result bundle.
 */
internal const val ORDER_COMPLETED_KEY = "order_completed"
