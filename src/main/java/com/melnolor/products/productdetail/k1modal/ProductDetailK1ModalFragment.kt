/*
 * Shows the first-plan modal: it builds a BrowserSwitchRequest holder from the inflated layout's
 * child views, then wires K1ModalViewModel's LiveData to them. The HTML description loads into a
 * WebView against the API base URL, and the terms text is linkified into a TextView. The loading,
 * empty and error states toggle the progress, content and error views. Taps on the button go to
 * AddToCartClickListener, and the view model's events show a toast and, after a successful add,
 * leave the screen via back. onCreateView must run first, since every step in onViewCreated reads
 * the lateinit binding.
 */
package com.melnolor.products.productdetail.k1modal

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import app.binding.BrowserSwitchRequest
import app.util3.CommonHelpers
import app.webview.WebViewUtils
import com.fullstory.FS
import com.melnolor.LegacyBaseFragment
import com.melnolor.R
import com.melnolor.utils.HtmlLinkUtils
import com.melnolor.utils.ViewUtils
import com.melnolor.views.MelnolorToolbar
import com.melnolor.views.LegacyMelnolorButton
import com.melnolor.views.MainActivityNavigation
import com.norvotec.api.ApiClient
import com.melnolor.databinding.ViewLoadingScreenBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductDetailK1ModalFragment : LegacyBaseFragment("k1_modal") {
	lateinit var binding: BrowserSwitchRequest
	val viewModel by viewModel<K1ModalViewModel>()
	val apiClient by inject<ApiClient>()

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val view = inflater.inflate(R.layout.fragment_product_detail_k1modal, container, false)
		// Tracks the view being looked up so a missing one can be reported by name
		var missingId = R.id.button
		// Each lookup is nested inside the previous null check, and missingId is advanced just
		// before it, so the first absent child names the exception. For example, if
		// text_description is missing, missingId is still R.id.text_description when control falls
		// through to the throw.
		val button = ViewUtils.findChildViewById<View>(view, R.id.button) as LegacyMelnolorButton?
		if (button != null) {
			missingId = R.id.bottom_linear_layout
			val bottomLinearLayout = ViewUtils.findChildViewById<View>(view, R.id.bottom_linear_layout) as LinearLayout?
			if (bottomLinearLayout != null) {
				missingId = R.id.content_scroll_view
				val contentScrollView = ViewUtils.findChildViewById<View>(view, R.id.content_scroll_view) as NestedScrollView?
				if (contentScrollView != null) {
					missingId = R.id.error_message
					val errorMessage = ViewUtils.findChildViewById<View>(view, R.id.error_message) as TextView?
					if (errorMessage != null) {
						missingId = R.id.text_description
						val textDescription = ViewUtils.findChildViewById<View>(view, R.id.text_description) as TextView?
						if (textDescription != null) {
							missingId = R.id.k1_webview
							val k1WebView = ViewUtils.findChildViewById<View>(view, R.id.k1_webview) as WebView?
							if (k1WebView != null) {
								missingId = R.id.progress_container
								val progressView = ViewUtils.findChildViewById<View>(view, R.id.progress_container)
								if (progressView != null) {
									val progressContainer = ViewLoadingScreenBinding.bind(progressView)
									// This lookup does not set missingId first; R.id.toolbar is
									// assigned only after a null toolbar, just before falling
									// through.
									val toolbar = ViewUtils.findChildViewById<View>(view, R.id.toolbar) as MelnolorToolbar?
									if (toolbar != null) {
										// This is an unchecked cast: the layout's root must be a
										// LinearLayout, or this throws ClassCastException.
										val root = view as LinearLayout
										binding = BrowserSwitchRequest().apply {
											this.button = button
											this.bottomLinearLayout = bottomLinearLayout
											this.contentScrollView = contentScrollView
											this.errorMessage = errorMessage
											this.textDescription = textDescription
											this.k1WebView = k1WebView
											this.progressContainer = progressContainer
											this.toolbar = toolbar
										}
										return root
									}
									missingId = R.id.toolbar
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null; getResourceName turns the id into its
		// package:type/name form for the message.
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		WebViewUtils.setAlgorithmicDarkening(binding.k1WebView as WebView)

		viewModel.htmlDescription.observe(viewLifecycleOwner) { html ->
			val domain = apiClient.baseUrl.toString()
			val webView = binding.k1WebView as WebView
			FS.trackWebView(webView)
			webView.loadDataWithBaseURL(
				domain,
				html,
				"text/html",
				"utf-8",
				null
			)
		}

		viewModel.textDescription.observe(viewLifecycleOwner) { textDescription ->
			val formattedText = HtmlLinkUtils.linkifyHtml(getNavigationManager(), textDescription)
			(binding.textDescription as TextView).text = formattedText
		}

		// Initial is sent only after addProductToCart returned, so the modal closes only on a
		// completed add. KfPlanWasNull comes from the click listener when no plan was loaded.
		viewModel.eventBus.observe(viewLifecycleOwner) {
			when (it) {
				is Initial -> {
					Toast.makeText(requireContext(), "Added to cart", Toast.LENGTH_SHORT).show()
					requireActivity().onBackPressed()
				}
				is KfPlanWasNull -> Toast.makeText(requireContext(), "Cannot add to cart", Toast.LENGTH_SHORT).show()
			}
		}

		// empty is set after a successful load, so true here shows the content and the bottom bar
		// rather than hiding them.
		viewModel.empty.observe(
			viewLifecycleOwner
		) { visible ->
			CommonHelpers.setVisibleOrGone(binding.contentScrollView as NestedScrollView, visible)
			CommonHelpers.setVisibleOrGone(binding.bottomLinearLayout as LinearLayout, visible)
		}

		(binding.button as LegacyMelnolorButton).setOnClickListener(AddToCartClickListener(this@ProductDetailK1ModalFragment))

		viewModel.buttonText.observe(viewLifecycleOwner) { buttonText ->
			(binding.button as LegacyMelnolorButton).text = buttonText
		}

		viewModel.loading.observe(viewLifecycleOwner) { loading ->
			CommonHelpers.setVisibleOrGone((binding.progressContainer as ViewLoadingScreenBinding).root, loading)
		}

		// These are two separate sources: getErrorMessage drives the error view's visibility, and
		// errorMessage sets its text.
		viewModel.getErrorMessage().observe(viewLifecycleOwner) { error ->
			CommonHelpers.setVisibleOrGone(binding.errorMessage as TextView, error)
		}

		viewModel.errorMessage.observe(viewLifecycleOwner) { errorMsg ->
			(binding.errorMessage as TextView).text = errorMsg
		}

		FS.setWebViewClient(binding.k1WebView as WebView, NavigationWebViewClient(getNavigationManager()))
		(binding.textDescription as TextView).movementMethod = LinkMovementMethod.getInstance()
		(binding.toolbar as MelnolorToolbar).setContent(
			title = "",
			navigationTarget = MainActivityNavigation()
		)
	}
}
