/*
 * Hosts the write-review screen as a Compose view that renders WriteReviewScreen from the view
 * model's state and turns its callbacks into view-model calls. The view model is created lazily
 * with the WriteReviewData from the navigation arguments. Its navigationEvents stream drives
 * toasts and navigation: going back pops the stack, a submitted review opens the order history
 * list, and an unexpected error pops back after its toast. navigationManager must be set from the
 * activity in onCreateView before composition, because NavigationHost reads it.
 */
package com.melnolor.orderhistory.list.writereview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.viewmodel.EventViewModel
import com.melnolor.NavigationManager
import com.melnolor.NavigationManagerProvider
import com.melnolor.R
import com.melnolor.analytics.event.GenericEvent
import com.melnolor.analytics.ui.AnalyticsViewModelFragment
import com.melnolor.list.product.NavigationHost
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.norvotec.refactormodel.toSubmissionRating
import com.melnolor.orderhistory.list.OrderHistoryListFragmentArgs
import app.validation.ValidationSuccess

class WriteReviewFragment :
    AnalyticsViewModelFragment<WriteReviewCallbacks>("Order History - Write Review") {

    /**
     * Parsed from the fragment arguments on first access through
     * WriteReviewFragmentArgs.fromBundle, which throws if writeReviewData is missing or null.
     */
    private val navArgs: WriteReviewFragmentArgs by navArgs()

    /**
     * Koin creates the view model lazily and passes the navigation argument as its parameter, so
     * navArgs is first read here.
     */
    private val viewModel by viewModel<WriteReviewViewModel> {
        parametersOf(navArgs.writeReviewData)
    }

    override fun getViewModel(): EventViewModel = viewModel

    /**
     * Assigned in onCreateView; reading it before then throws, because it is lateinit.
     */
    private lateinit var navigationManager: NavigationManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The host activity must implement NavigationManagerProvider, or this cast throws
        // ClassCastException.
        navigationManager = (requireActivity() as NavigationManagerProvider).bottomNavController
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and a
        // recreated view subscribes again.
        viewModel.navigationEvents.observe(viewLifecycleOwner) {
            // This when is a statement, so an event that matches no branch is ignored.
            when (it) {
                // Matched by equality with the shared instance, which the doGoBack callback below
                // also sends.
                WriteReviewEmptyHandler.instance -> {
                    findNavController().popBackStack()
                }

                is ShowMessage -> {
                    Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                }

                is SubmittedReview -> {
                    Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                    // Opens the order history list destination with orderCode set to null, passed
                    // as that screen's argument bundle.
                    findNavController().navigate(R.id.nav_order_history_list, OrderHistoryListFragmentArgs(orderCode = null).toBundle())
                }

                is UnexpectedError -> {
                    Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                    findNavController().popBackStack()
                }
            }
        }

        // The whole UI is built in Compose; no layout is inflated.
        return ComposeView(requireContext()).apply {
            setContent {
                NavigationHost(navigationManager = navigationManager) {
                    // collectAsState with no initial value reads a StateFlow's current value,
                    // while the isSubmitting LiveData reads false until it emits.
                    val uiState by viewModel.uiState.collectAsState()
                    val isSubmitting by viewModel.isSubmitting.observeAsState(false)

                    // doGoBack sends its event through the same stream observed above instead of
                    // popping directly, and doCheckWordCount stores the word count of each new
                    // text in contentWordCount.
                    WriteReviewScreen(
                        doSubmit = { rating ->
                            val formattedRating = rating.toSubmissionRating()

                            viewModel.analyticsTracker.track(
                                GenericEvent(
                                    name = "Order History - Submit review clicked",
                                    properties = mapOf(
                                        "rating" to formattedRating
                                    )
                                )
                            )
                            viewModel.viewModelScope.launch {
                                // The formatted rating goes only to analytics, and the raw rating
                                // is submitted; launching in viewModelScope keeps the submission
                                // running if the view is destroyed.
                                viewModel.submitReview(rating)
                            }
                        },
                        doGoBack = {
                            viewModel.onEvent(WriteReviewEmptyHandler.instance)
                        },
                        uiState = uiState,
                        isLoading = isSubmitting,
                        doValidate = {
                            // Every input is validated, even after one has failed
                            listOf(
                                viewModel.titleInputState,
                                viewModel.contentInputState,
                            ).fold(true) { allValid, state ->
                                val isValid = state.validate() is ValidationSuccess
                                // isValid is computed before the && on every step, so validate()
                                // runs on each state. For example, a failing title and a valid
                                // content give true && false = false, then false && true = false.
                                // The result is true only when both pass.
                                allValid && isValid
                            }
                        },
                        doCheckWordCount = {
                            viewModel.contentWordCount.value = viewModel.getCountedWords(it)
                        },
                    )
                }
            }
        }
    }

}
