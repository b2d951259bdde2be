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
import benefit.BenefitTextFormatter
import com.melnolor.BottomNavigationManager
import com.melnolor.NavigationManagerProvider
import com.melnolor.R
import com.melnolor.analytics.event.GenericEvent
import com.melnolor.analytics.ui.AnalyticsViewModelFragment
import com.melnolor.list.product.NavigationHost
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import util.ReviewScreenScaffold
import app.validation.ValidationSuccess

class WriteReviewFragment :
    AnalyticsViewModelFragment<WriteReviewCallbacks>("Order History - Write Review") {

    private val navArgs: WriteReviewFragmentArgs by navArgs()

    /**
     * The data comes from the nav arguments, so they must hold writeReviewData before the view
     * model is first touched.
     */
    override val viewModel by viewModel<WriteReviewViewModel> {
        parametersOf(navArgs.writeReviewData)
    }

    private lateinit var navigationManager: BottomNavigationManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The host activity must implement NavigationManagerProvider, otherwise this cast throws
        // ClassCastException.
        navigationManager = (requireActivity() as NavigationManagerProvider).bottomNavController
        // Tied to viewLifecycleOwner so the observer goes away with the view and is added again on
        // each onCreateView.
        viewModel.navigationEvents.observe(viewLifecycleOwner) {
            when (it) {
                // Back clicks go through viewModel.onEvent and come back here to pop the screen.
                WriteReviewEmptyHandler -> {
                    findNavController().popBackStack()
                }

                is ShowMessage -> {
                    Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                }

                is SubmittedReview -> {
                    Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                    // A successful submit goes to the order history list instead of popping back.
                    findNavController().navigate(R.id.nav_order_history_list)
                }

                is UnexpectedError -> {
                    Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                    findNavController().popBackStack()
                }
            }
        }

        return ComposeView(requireContext()).apply {
            setContent {
                NavigationHost(navigationManager = navigationManager) {
                    val uiState by viewModel.uiState.collectAsState()
                    // Starts as false so the button shows as not submitting until the view model
                    // gives a value.
                    val isSubmitting by viewModel.isSubmitting.observeAsState(false)

                    // Analytics gets the rating after ratingToInt, but submitReview gets the raw
                    // Float.
                    ReviewScreenScaffold(
                        onSubmitReview = { rating ->
                            val formattedRating = BenefitTextFormatter.ratingToInt(rating)

                            viewModel.analyticsTracker.track(
                                GenericEvent(
                                    action = "Order History - Submit review clicked",
                                    details = mapOf(
                                        "rating" to formattedRating
                                    )
                                )
                            )
                            viewModel.viewModelScope.launch {
                                // Runs in viewModelScope, so submission keeps going if the
                                // fragment view is destroyed and stops only when the view model is
                                // cleared.
                                viewModel.submitReview(rating)
                            }
                        },
                        onBackClicked = {
                            viewModel.onEvent(WriteReviewEmptyHandler)
                        },
                        uiState = uiState,
                        isSubmitting = isSubmitting,
                        isSubmitButtonEnabled = {
                            // Every input is validated, even after one has failed
                            listOf(
                                viewModel.titleInputState,
                                viewModel.contentInputState,
                            ).fold(true) { allValid, state ->
                                val isValid = state.validate() is ValidationSuccess
                                allValid && isValid
                            }
                        },
                        updateContentCount = {
                            viewModel.contentWordCount.value = viewModel.getCountedWords(it)
                        },
                    )
                }
            }
        }
    }

}
