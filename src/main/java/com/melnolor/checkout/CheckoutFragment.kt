package com.melnolor.checkout

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.Q0_2
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.measurement.internal.T_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melnolor.NavigationManagerProvider
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.analytics.event.GenericEvent
import com.melnolor.analytics.ui.AnalyticsLifecycleObserver
import com.melnolor.analytics.ui.DefaultProvider
import com.melnolor.home.InAppReviewManager
import com.melnolor.utils.ViewUtils
import fragments.FragmentProvider
import navigation.openLoginActivity
import reporting.ErrorReporter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class CheckoutFragment() : BottomSheetDialogFragment() {

    private val homeViewModel: InAppReviewManager by inject()
    private val analyticsTracker = inject<AnalyticEventRepository>()
    private val checkoutViewModel: CheckoutViewModel by viewModel {
        CheckoutViewModelFactory(this)
    }

    init {
        // Added in init so the observer receives every lifecycle event from creation on.
        lifecycle.addObserver(
            AnalyticsLifecycleObserver(
                "checkout",
                DefaultProvider(0),
                this,
                inject()
            )
        )
    }

    fun emitEvent(
        frag: FragmentProvider,
        value: Any?
    ) {
        // tryEmit never suspends, so this can be called from plain callbacks. Whether the event is
        // kept depends on the flow's buffer.
        checkoutViewModel.userInputEvents.tryEmit(PaymentFragmentResulted(frag, value))
    }


    override fun getTheme(): Int = R.style.MelnolorAppTheme_CheckoutDialog

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackPress()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            this as BottomSheetDialog
            // Taps outside the sheet never cancel checkout; only back handling or view-model
            // events close it.
            setCanceledOnTouchOutside(false)
            // Registered with this fragment as owner, so the callback only runs while the fragment
            // is at least STARTED and is removed when the fragment is destroyed.
            onBackPressedDispatcher.addCallback(this@CheckoutFragment, backPressedCallback)
        }
    }

    private fun handleBackPress() {
        val backStackCount = childFragmentManager.backStackEntryCount
        // On an empty child back stack the view model decides what back does; nothing is popped or
        // dismissed here.
        if (backStackCount <= 0) {
            checkoutViewModel.onEvent(CheckoutViewModel.UserInputEvent.OnBackPressedEmpty)
        } else {
            // With exactly one back-stack entry and a CheckoutFragmentImpl showing, that fragment
            // is removed in its own transaction, which is queued ahead of the pop below.
            if (checkNotNull(childFragmentManager.findFragmentById(R.id.fragmentContainerView)) is CheckoutFragmentImpl &&
                backStackCount == 1
            ) {
                childFragmentManager.beginTransaction().apply {
                    remove(checkNotNull(childFragmentManager.findFragmentById(R.id.fragmentContainerView)))
                    commit()
                }
            }
            childFragmentManager.popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.checkout_sheet_fragment, container, false)
        // missingId tracks the lookup in progress, so the exception names the view that failed:
        // composeView first, then fragmentContainerView.
        var missingId = R.id.composeView
        val composeView = ViewUtils.findChildViewById(view, R.id.composeView) as ComposeView?
        if (composeView != null) {
            missingId = R.id.fragmentContainerView
            val layout = ViewUtils.findChildViewById(view, R.id.fragmentContainerView) as FrameLayout?
            if (layout != null) {
                val root = view as FrameLayout
                binding = T_2().apply { a = layout }
                composeView.setContent {
                    val checkoutUiState by checkoutViewModel.uiState.collectAsState()
                    AppTheme {
                        CheckoutSheetScreen(checkoutUiState) {
                            checkoutViewModel.onEvent(it)
                        }
                    }
                }
                return root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    private var binding: T_2? = null

    @Suppress("ComplexMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        childFragmentManager.addOnBackStackChangedListener(CheckoutBackStackListener(this))
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Events are only handled while STARTED; collection restarts on each return to
                // STARTED.
                checkoutViewModel.uiEvents.collect { event ->
                    when (event) {
                        is ErrorEvent -> Toast.makeText(
                            requireContext(), event.msg, Toast.LENGTH_SHORT
                        ).show()

                        CheckoutViewModel.NavigationEvent.SignIn -> {
                            // Signing in needs the activity to be a NavigationManagerProvider; any
                            // other host throws.
                            val navigationManager =
                                (activity as? NavigationManagerProvider)?.navigationManager
                                    ?: error("Failed to find NavigationManagerProvider, it is possible that parent activity is not MainActivity")
                            navigationManager.openLoginActivity()
                        }

                        is CloseEvent -> {
                            val bundle = Bundle()
                            bundle.putBoolean(ORDER_COMPLETED_KEY, event.completed)
                            // The same key is used for the request and the bundle entry; the
                            // parent reads the completed flag from it before dismissNow() tears
                            // the sheet down synchronously.
                            parentFragmentManager.setFragmentResult(ORDER_COMPLETED_KEY, bundle)
                            dismissNow()
                        }

                        is NavigateTo -> {
                            // Navigator lookup order is parent fragment, then activity, then the
                            // activity's navigation manager.
                            val navigator = (parentFragment as? Q0_2)
                                ?: (activity as? Q0_2)
                                ?: (activity as? NavigationManagerProvider)?.navigationManager
                            if (navigator == null) {
                                // With no navigator, the destination is opened as a VIEW intent
                                // restricted to this app's own package.
                                startActivity(
                                    Intent()
                                        .setPackage(requireContext().packageName)
                                        .setAction(Intent.ACTION_VIEW)
                                        .addCategory(Intent.CATEGORY_BROWSABLE)
                                        .setData(event.dst.toUri())
                                )
                            } else {
                                navigator.d(event.dst)
                            }
                            // The sheet is dismissed in both branches, after the navigation
                            // request.
                            dismissNow()
                        }

                        is ResultListener -> {
                            activity?.let { activity ->
                                val reviewInfo = homeViewModel.reviewInfo
                                // No review is requested when reviewInfo is null; only a missing
                                // activity is reported.
                                if (reviewInfo != null) {
                                    homeViewModel.reviewManager.launchReviewFlow(activity, reviewInfo)
                                        .addOnCompleteListener {
                                            homeViewModel.onReviewFlowCompleted(activity)
                                        }
                                }
                            } ?: run {
                                ErrorReporter.instance().report(
                                    IllegalStateException(
                                        "Could not request app review as the activity was null."
                                    )
                                )
                            }
                        }

                        is AlertDialog -> {
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops work for a state that is superseded before it finishes.
                checkoutViewModel.uiState.collectLatest { state ->
                    when (state) {
                        is PaymentInFragment -> {
                            (binding?.a as FrameLayout?)?.visibility = View.VISIBLE
                            // Each PaymentInFragment state replaces the container with a newly
                            // created fragment.
                            childFragmentManager.beginTransaction().apply {
                                replace(
                                    R.id.fragmentContainerView,
                                    state.state.fragmentProvider().createFragment()
                                )
                            }.run { commit() }
                        }



                        else -> {
                            (binding?.a as FrameLayout?)?.visibility = View.GONE
                            val currentFragment =
                                childFragmentManager.findFragmentById(R.id.fragmentContainerView)
                            // Remove only when something is attached, to avoid an empty
                            // transaction.
                            if (currentFragment != null) {
                                childFragmentManager.beginTransaction().apply {
                                    remove(currentFragment)
                                }.run { commit() }
                            }
                        }
                    }
                }
            }
        }

        // swipe-to-close and sheet height follow the mapped UI state
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // distinctUntilChanged means the sheet behaviour is only reconfigured when the
                // flag actually flips.
                CheckoutSheetStateAdapter(checkoutViewModel.uiState, 9)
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
                            // When the flag is false, the sheet is locked (not draggable or
                            // hideable), forced expanded and stretched to full height. When it is
                            // true, it can be dragged or hidden and wraps its content.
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

    override fun onDestroy() {
        super.onDestroy()
        // The reference assigned in onCreateView is released with the fragment.
        binding = null
    }


    override fun onStart() {
        super.onStart()
        // Tracked on every start, so coming back to the foreground logs another view.
        analyticsTracker.value.track(GenericEvent("Action Sheet Viewed", mapOf("action_sheet_name" to "Checkout")))
    }
}

internal const val ORDER_COMPLETED_KEY = "order_completed"
