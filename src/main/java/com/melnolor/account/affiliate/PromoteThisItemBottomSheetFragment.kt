/*
 * Shows the promote-item bottom sheet with Compose content and reacts to its view model's events.
 * Screen-view tracking is registered in the constructor; once the view exists, the fragment sets
 * the dialog's show listener, observes the event bus for the view's lifetime, and asks the view
 * model to start refreshing and load data. Events copy a link, navigate to the affiliate shop or
 * show an error dialog.
 */
package com.melnolor.account.affiliate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melnolor.R
import com.melnolor.analytics.ui.AnalyticScreenViewObserver
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.analytics.ui.DefaultProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import androidx.compose.runtime.Composable
import android.content.ClipData
import android.content.ClipboardManager
import android.widget.Toast
import com.melnolor.MainActivity
import androidx.appcompat.app.AlertDialog

class PromoteThisItemBottomSheetFragment :
    BottomSheetDialogFragment() {
    internal val viewModel: PromoteThisItemBottomSheetViewModel by viewModel(parameters = { PromoteFragmentCallback(this, 0)() as ParametersHolder })

    init {
        val extraProperties = DefaultProvider(0)
        // inject returns a lazy value, so the repository is resolved only when the observer uses
        // it.
        val tracker = inject<AnalyticEventRepository>()
        @Suppress("UNCHECKED_CAST")
        lifecycle.addObserver(AnalyticScreenViewObserver("affiliate_shop_promote_item", extraProperties as () -> Map<String, Any?>, this, tracker))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                @Suppress("UNCHECKED_CAST")
                (PromoteSheetContent(this@PromoteThisItemBottomSheetFragment, 1) as @Composable () -> Unit)()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the dialog appears, the listener sets the peek height to the sheet's full height,
        // so it opens without a partly collapsed state.
        dialog!!.setOnShowListener(BottomSheetShowListener(this))
        // Tied to viewLifecycleOwner so events stop arriving once the sheet's view is destroyed.
        viewModel.eventBus.observe(viewLifecycleOwner, this::onEvent)
        viewModel.startRefreshing()
        viewModel.loadData()
    }

    /**
     * The sheet's events, as AffiliateEventHandler's last kind handles them: the link copied to the
     * clipboard, the shop opened, or the error shown.
     */
    private fun onEvent(event: Any) {
        when (event) {
            is CopyLink -> {
                // The clipboard is looked up by its service name and the link is set as plain
                // text, then a short toast confirms the copy.
                val clipboard = context?.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("", event.link))
                Toast.makeText(context, R.string.affiliate_link_copied, Toast.LENGTH_SHORT).show()
            }
            is AffiliateDefaultDestination -> {
                (requireActivity() as MainActivity).bottomNavController.navigateBack()
                (requireActivity() as MainActivity).bottomNavController.navigateToAffiliateShop()
            }
            is PromoteThisItemBottomSheetEvent.Error -> {
                // The message comes from the event, and the OK button has no listener, so pressing
                // it only closes the dialog.
                AlertDialog.Builder(requireContext(), 0)
                    .setTitle(R.string.error)
                    .setMessage(event.errorMessage)
                    .setPositiveButton(R.string.ok, null)
                    .show()
            }
        }
    }
}
