/*
 * Hosts the account screen as Compose content inside a fragment. The view model's ui state picks
 * between the signed-in and unauthorised screens. Its one-off navigation events are collected
 * separately and handed to AccountEventCollector. Signed-in users also get a feedback confirmation
 * dialog whose positive button calls openFeedback on the view model.
 */
package com.melnolor.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.melnolor.NavigationManager
import com.melnolor.NavigationManagerProvider
import com.melnolor.R
import com.melnolor.account.ui.AccountViewModel
import com.melnolor.analytics.ui.AnalyticsFragment
import kotlinx.coroutines.launch

class AccountFragment : AnalyticsFragment("account") {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = com.google.firebase.b_2.t(this) {
        val viewModel = hiltViewModel<AccountViewModel>()
        // collectAsStateWithLifecycle stops collecting below STARTED, so the screen keeps its last
        // state until the fragment starts again.
        val accountUiModel = viewModel.uiState.collectAsStateWithLifecycle().value
        // Keyed on Unit, so the launch runs when this content enters composition; the collection
        // itself runs in the fragment's lifecycleScope rather than in the effect's scope.
        LaunchedEffect(Unit) {
            viewModel.collectEvents(this@AccountFragment)
        }
        when (accountUiModel) {
            is AccountUiModel.Signed -> {
                // Held only by remember, so the dialog starts closed whenever this content is
                // composed anew.
                var showFeedbackDialog by remember { mutableStateOf(false) }
                if (showFeedbackDialog) {
                    AlertDialog(
                        onDismissRequest = { showFeedbackDialog = false },
                        title = { Text(text = stringResource(R.string.feedback_dialog_title)) },
                        text = { Text(text = stringResource(R.string.feedback_dialog_body)) },
                        confirmButton = {
                            TextButton(onClick = {
                                showFeedbackDialog = false
                                viewModel.openFeedback()
                            }) {
                                Text(text = stringResource(R.string.feedback_dialog_positive))
                            }
                        },
                        dismissButton = {
                            TextButton(onClick = { showFeedbackDialog = false }) {
                                Text(text = stringResource(R.string.feedback_dialog_negative))
                            }
                        }
                    )
                }

                AccountScreen(accountUiModel = accountUiModel, onStateUpdated = viewModel::onStateUpdated) {
                    showFeedbackDialog = true
                }
            }

            is AccountUiModel.Unauthorised -> {
                // No feedback lambda is passed here, so the dialog state exists only in the
                // signed-in branch.
                AccountScreen(accountUiModel = accountUiModel, onStateUpdated = viewModel::onStateUpdated)
            }
        }
    }

    private fun AccountViewModel.collectEvents(fragment: AccountFragment) {
        fragment.lifecycleScope.launch {
            // Collection restarts each time the view lifecycle reaches STARTED and is cancelled
            // when it drops below, so events are not handled while the fragment is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect(AccountEventCollector(fragment))
            }
        }
    }

    companion object {
        @JvmStatic
        fun getNavigationManager(fragment: AccountFragment): NavigationManager =
            (fragment.requireActivity() as NavigationManagerProvider).bottomNavController
    }
}
