package com.melnolor.products.reviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.z_2
import com.melnolor.analytics.ui.AnalyticsFragment
import com.melnolor.orderhistory.track.TrackAdapter
import com.melnolor.utils.ViewUtils
import com.melnolor.views.MelnolorToolbar
import com.melnolor.views.MainActivityNavigation
import app.util3.CommonHelpers
import layoutbindings.AddressBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProductReviewsFragment() : AnalyticsFragment("product_reviews") {
  /**
   * Both delegates are lazy, so args is read only when viewModel is first resolved.
   */
  val viewModel: ProductReviewsViewModel by viewModel(parameters = { parametersOf(args) })
  val args: ProductReviewsFragmentArgs by navArgs()
  lateinit var binding: AddressBinding
  /**
   * The adapter starts with an empty list, so the first diff inserts every row.
   */
  val adapter = TrackAdapter(1).also { it.items = emptyList() }

  /**
   * missingId tracks the ID being looked up, so the exception names the first required view not
   * found.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(2131558777, container, false)
    var missingId = 2131362262
    val errorTextView = ViewUtils.findChildViewById(view, 2131362262) as TextView?
    if (errorTextView != null) {
      missingId = 2131362731
      val progressBar = ViewUtils.findChildViewById(view, 2131362731) as ProgressBar?
      if (progressBar != null) {
        missingId = 2131362771
        val reviewsRv = ViewUtils.findChildViewById(view, 2131362771) as RecyclerView?
        if (reviewsRv != null) {
          missingId = 2131362969
          val toolbar = ViewUtils.findChildViewById(view, 2131362969) as MelnolorToolbar?
          if (toolbar != null) {
            // The inflated root itself becomes the binding root, so the layout's top view must be
            // a ConstraintLayout.
            val layout = view as ConstraintLayout
            binding = AddressBinding(layout, errorTextView, progressBar, reviewsRv, toolbar, 25)
            return layout
          }
        }
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // A missing product name gives an empty title.
    val title = args.productName ?: ""
    (binding.toolbar as MelnolorToolbar).setToolbarContent(title, menuNavigation = MainActivityNavigation())
    (binding.reviewsRv as RecyclerView).adapter = adapter

    // Collection is scoped to the view lifecycle. collectLatest cancels an unfinished update when
    // a newer combination arrives.
    viewLifecycleOwner.lifecycleScope.launch {
      combine(
          viewModel.currentPage,
          viewModel.reviewFilters,
          viewModel.sortOrder,
          viewModel.reviewList,
          viewModel::productReviewItems
      )
      .collectLatest { items ->
            val currentList = adapter.items
            // The identity check skips diffing when the same list instance is emitted again. Items
            // are replaced before the dispatch so the adapter already holds the new list when
            // notified.
            if (currentList !== items) {
              adapter.items = items
              DiffUtil.calculateDiff(ReviewDiffCallback(currentList, items)).dispatchUpdatesTo(adapter)
            }
          }
    }

    // All observers use viewLifecycleOwner, so they detach when the view is destroyed and don't
    // pile up on recreation.
    viewModel.reviewsVisible.observe(viewLifecycleOwner) {
      CommonHelpers.setVisibleOrGone(binding.reviewsRv as RecyclerView, it)
    }
    viewModel.loading.observe(viewLifecycleOwner) {
      CommonHelpers.setVisibleOrGone(binding.progressBar as ProgressBar, it)
    }
    viewModel.errorVisible.observe(viewLifecycleOwner) {
      CommonHelpers.setVisibleOrGone(binding.errorTextView as TextView, it)
    }
    viewModel.errorMessage.observe(viewLifecycleOwner) {
      (binding.errorTextView as TextView).text = it
    }
    (binding.reviewsRv as RecyclerView).j(z_2(this, 1))
  }
}
