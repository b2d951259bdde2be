/*
 * Shows the membership screen in a ComposeView and handles the view model's events: an Error event
 * becomes a long toast, and no other event is acted on here. The composable content gets the
 * navigation manager and the fragment itself. The fragment has two dialogs. In the renewal dialog,
 * only the positive button calls cancelClubRenewal on the view model. The pending credits dialog
 * only informs.
 */
package com.melnolor.account.koganfirst

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import com.melnolor.MainActivityNavigationManager
import com.melnolor.NavigationManagerProvider
import com.melnolor.R
import com.melnolor.analytics.ui.AnalyticsFragment

/**
 * The member's Melnolor First screen (menu row "Melnolor First" for a member): the subscription,
 * its renewal and reminder, rewards credits and benefits. Cancelling renewal asks first.
 */
class MelnolorFirstFragment : AnalyticsFragment("account_melnolor_first") {

    /**
     * Created on first access with LazyThreadSafetyMode.NONE, so there is no synchronisation and
     * it should only be read from the main thread. The provider's result is cast to
     * MelnolorFirstViewModel.
     */
    val viewModel: MelnolorFirstViewModel by lazy(LazyThreadSafetyMode.NONE) {
        MelnolorFirstFragmentViewModelProvider(this, null, MelnolorFirstFragmentSelfOwner(this), null, null)() as MelnolorFirstViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws ClassCastException unless the host activity is a NavigationManagerProvider whose
        // navigation manager is a MainActivityNavigationManager.
        val navigationManager =
            (requireActivity() as NavigationManagerProvider).navigationManager as MainActivityNavigationManager
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // is not stacked up when the view is recreated.
        viewModel.events.observe(viewLifecycleOwner, MelnolorFirstFragmentObserver { event ->
            if (event is MelnolorFirstEvent.Error) {
                Toast.makeText(requireContext(), event.errorMessage, Toast.LENGTH_LONG).show()
            }
        })
        return ComposeView(requireContext()).apply {
            setContent { MelnolorFirstFragmentContent(navigationManager, this@MelnolorFirstFragment) }
        }
    }

    /**
     * The renewal is cancelled only from the positive button; the negative button just dismisses
     * the dialog.
     */
    fun showCancellationDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.cancel_renewal)
            .setMessage(R.string.cancel_renewal_message)
            .setPositiveButton(R.string.cancel_renewal) { _, _ -> viewModel.cancelClubRenewal() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    fun showPendingCreditsInfoDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.rewards_credits_pending)
            .setMessage(R.string.rewards_credits_pending_info)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
