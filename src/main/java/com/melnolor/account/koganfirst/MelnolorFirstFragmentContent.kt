package com.melnolor.account.koganfirst

import androidx.compose.runtime.Composable
import com.melnolor.MainActivityNavigationManager
import com.melnolor.compose.MelnolorWrapper

// Content of the Melnolor First fragment; the dialogs are shown by the fragment
@Composable
internal fun MelnolorFirstFragmentContent(
    navigationManager: MainActivityNavigationManager,
    fragment: MelnolorFirstFragment
) {
    MelnolorWrapper(navigationManager) {
        // The first callback opens the cancellation dialog and the second the pending credits
        // dialog, so their order matters.
        MelnolorFirstScreen(
            fragment.viewModel,
            {
                fragment.showCancellationDialog()
            },
            {
                fragment.showPendingCreditsInfoDialog()
            }
        )
    }
}
