/*
 * Shows the product list screen as Compose content inside a fragment, using a view model built
 * from the query in the navigation arguments. onCreate starts collecting the view model's events
 * and passes them to an event handler that is given this fragment. onCreateView wraps the screen
 * with the activity's bottom navigation controller and the analytics object. It opens the filter
 * dialog when the screen calls its callback.
 */
package com.melnolor.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.melnolor.MainActivity
import com.melnolor.analytics.ui.AnalyticsViewModelFragment
import com.melnolor.compose.MelnolorWrapper
import com.melnolor.list.filter.FilterFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProductListFragment : AnalyticsViewModelFragment<ListLayout>("product_list") {

    internal val navArgs: ProductListFragmentArgs by navArgs()
    @get:JvmName("productListViewModel")
    private val viewModel: ProductListViewModel by viewModel { parametersOf(navArgs.query) }
    override fun getViewModel(): ProductListViewModel = viewModel

    private val analytics: ProductListAnalytics by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collection stops when the fragment drops below STARTED and restarts on its return,
            // so events are not handled while it is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect(ProductListEventHandler(this@ProductListFragment))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Throws ClassCastException if the fragment is attached to any activity other than
        // MainActivity.
        val mainActivity = context as MainActivity
        return ComposeView(requireContext()).apply {
            val bottomNavController = mainActivity.bottomNavController
            setContent {
                MelnolorWrapper(bottomNavController) {
                    ProductListWrapper(analytics) {
                        ProductListScreen(viewModel) {
                            // Showing on childFragmentManager makes this fragment own the dialog,
                            // under the tag "filter".
                            FilterFragment().show(childFragmentManager, "filter")
                        }
                    }
                }
            }
        }
    }
}
