/*
 * Shows a product's reviews in a RecyclerView, fed by a Koin-provided view model keyed by the
 * product id or slug from the navigation arguments. onCreateView inflates the binding that
 * onViewCreated then uses, so the lateinit binding is only valid from that point on. Page,
 * filters, sort order and loaded reviews are combined into adapter items, while LiveData observers
 * toggle the list, progress bar and error text.
 */
package com.melnolor.products.reviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.melnolor.analytics.ui.AnalyticsFragment
import com.melnolor.views.MainActivityNavigation
import app.util3.CommonHelpers
import com.melnolor.databinding.FragmentProductReviewsBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProductReviewsFragment() : AnalyticsFragment("product_reviews") {
  /**
   * The delegate resolves lazily, so args.idOrSlug is read on first use of viewModel, not at
   * construction.
   */
  val viewModel: ProductReviewsViewModel by viewModel(parameters = { parametersOf(args.idOrSlug) })
  val args: ProductReviewsFragmentArgs by navArgs()
  lateinit var binding: FragmentProductReviewsBinding
  /**
   * Created once with the fragment, so the same adapter and its items outlive a recreated view.
   */
  val adapter = ProductReviewsAdapter()

  /**
   * fragment_product_reviews, bound through its generated binding: the views this method looked
   * up by id (0x7f0a01d6 error_text_view ... 0x7f0a0499 toolbar) are its views.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentProductReviewsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val title = args.productName ?: ""
    binding.toolbar.setContent(title, navigationTarget = MainActivityNavigation())
    binding.reviewsRv.adapter = adapter

    // Scoped to the view lifecycle so collection stops when the view is destroyed;
    // productReviewItems receives the latest value of each of the four flows whenever any one of
    // them emits.
    viewLifecycleOwner.lifecycleScope.launch {
      combine(
          viewModel.currentPage,
          viewModel.reviewFilters,
          viewModel.sortOrder,
          viewModel.reviewList,
          viewModel::productReviewItems
      )
      .collectLatest { items ->
            // The adapter's setter skips the same list instance and otherwise diffs against the
            // list it held and dispatches the updates.
            adapter.items = items
          }
    }

    viewModel.reviewsVisible.observe(viewLifecycleOwner) {
      CommonHelpers.setVisibleOrGone(binding.reviewsRv, it)
    }
    viewModel.loading.observe(viewLifecycleOwner) {
      CommonHelpers.setVisibleOrGone(binding.progressBar, it)
    }
    viewModel.errorVisible.observe(viewLifecycleOwner) {
      CommonHelpers.setVisibleOrGone(binding.errorTextView, it)
    }
    viewModel.errorMessage.observe(viewLifecycleOwner) {
      binding.errorTextView.text = it
    }
    binding.reviewsRv.addOnScrollListener(ProductReviewsScrollListener(this))
  }
}
