/*
 * Supplies the account screen's Compose content inside the app wrapper. Both view models are read
 * from the fragment each time Content composes.
 */
package com.melnolor.menu

import androidx.compose.runtime.Composable
import com.melnolor.MainActivityNavigationManager
import com.melnolor.compose.MelnolorWrapper

class OnCreateViewContent(
    private val navigationManager: MainActivityNavigationManager,
    private val fragment: AccountFragment
) {

    @Composable
    fun Content() {
        // The navigation manager goes to the wrapper, and the screen itself receives only the two
        // view models.
        MelnolorWrapper(navigationManager) {
            AccountScreen(
                fragment.viewModel,
                fragment.pushNotificationsViewModel
            )
        }
    }
}
