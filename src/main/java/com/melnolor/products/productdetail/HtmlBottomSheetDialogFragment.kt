/*
 * Shows caller-supplied HTML in a WebView inside a bottom sheet, with a close button that
 * dismisses it. The HTML comes from the navigation arguments and is loaded against the API
 * client's base URL. Link taps go to the host activity's navigation manager, so the host must be
 * MainActivity or the cast throws ClassCastException.
 */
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
import com.norvotec.api.ApiClient
import org.koin.android.ext.android.inject
import com.melnolor.databinding.FragmentHtmlDialogBinding

class HtmlBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private lateinit var viewBinding: FragmentHtmlDialogBinding
    private val args: HtmlBottomSheetDialogFragmentArgs by navArgs()
    private val apiClient: ApiClient by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentHtmlDialogBinding.inflate(inflater, container, false)
        val close = binding.closeImageView
        val cw = binding.htmlWebView
        viewBinding = binding

        close.setOnClickListener {
            dismiss()
        }

        val url = apiClient.baseUrl.toString()
        val html = args.html

        FS.trackWebView(cw)
        // The HTML is read as UTF-8 text/html, and relative links and resources in it resolve
        // against the API base URL.
        cw.loadDataWithBaseURL(url, html, "text/html", "utf-8", null)

        cw.settings.setBuiltInZoomControls(true)
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        cw.settings.setDisplayZoomControls(false)

        // Links in the HTML open through the host MainActivity's navigation manager.
        val navOwner = (activity as MainActivity).navigationManager
        FS.setWebViewClient(cw, DelegatingWebViewClient(navOwner))

        return viewBinding.root
    }

}
