package com.melnolor.account.deletion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.work.impl.model.f_2

/**
 * isLoading and isLoaded are nullable; null behaves exactly like false.
 */
class AccountDeletionScreenContent(private val isLoading: Boolean?, private val isLoaded: Boolean?, private val shouldShowDetails: Boolean, private val viewModel: AccountDeletionViewModel, private val uiState: AccountDeleteUiState) {
    @Composable
    operator fun invoke() {
        // Loading wins over the content; when neither flag is true, nothing is drawn.
        if (isLoading == true) {
            f_2.f()
        } else if (isLoaded == true) {
            // Background comes before padding, so the colour also fills the padded area.
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.p, RectangleShape)
                    .padding(horizontal = 16.dp, vertical = 24.dp)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // Only the details step gets deleteAccount; the overview gets showDetails as the
                // second action instead.
                if (shouldShowDetails) {
                    AccountDeletionDetails(
                        viewModel::cancel,
                        viewModel::deleteAccount,
                        uiState,
                        viewModel.analyticsTracker
                    )
                } else {
                    AccountDeletionContent(viewModel::cancel, viewModel::showDetails, uiState)
                }
            }
        }
    }
}
