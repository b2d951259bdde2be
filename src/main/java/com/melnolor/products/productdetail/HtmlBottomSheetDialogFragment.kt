package com.melnolor.products.productdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import com.fullstory.FS
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melnolor.DelegatingWebViewClient
import com.melnolor.MainActivity
import com.melnolor.R
import com.melnolor.utils.ViewUtils
import com.norvotec.api.ApiClient
import org.koin.android.ext.android.inject
import sheets.HtmlBottomSheetBinding

class HtmlBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private lateinit var viewBinding: HtmlBottomSheetBinding
    private val args: HtmlBottomSheetDialogFragmentArgs by navArgs()
    private val apiClient: ApiClient by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.html_bottom_sheet, container, false)
        // missingId always names the view being looked up, so the exception reports the first one
        // absent, either close or web_view.
        var missingId = R.id.close
        val close = ViewUtils.findChildViewById(view, R.id.close) as ImageView?
        if (close != null) {
            missingId = R.id.web_view
            val cw = ViewUtils.findChildViewById(view, R.id.web_view) as WebView?
            if (cw != null) {
                val binding = HtmlBottomSheetBinding()
                binding.root = view as ConstraintLayout
                binding.webView = cw
                viewBinding = binding

                close.setOnClickListener {
                    dismiss()
                }

                // The API base URL is the base, so relative links and resources in the HTML
                // resolve against it. A null history URL is passed.
                val url = apiClient.baseUrl.url
                val html = args.html

                FS.trackWebView(cw)
                cw.loadDataWithBaseURL(url, html, "text/html", "utf-8", null)

                // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
                cw.settings.setBuiltInZoomControls(true)
                cw.settings.setDisplayZoomControls(false)

                // navOwner is null when the host activity is not MainActivity, and that null is
                // handed to DelegatingWebViewClient.
                val navOwner = (activity as? MainActivity)?.navOwner
                FS.setWebViewClient(cw, DelegatingWebViewClient(navOwner))

                return viewBinding.root as ConstraintLayout
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
