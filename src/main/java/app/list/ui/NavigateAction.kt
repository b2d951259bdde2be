package app.list.ui

import com.melnolor.ComposeViewOwner
import com.melnolor.NavigationManager

class NavigateAction(val navigationManager: ComposeViewOwner, val action: Int) : Function0<Unit> {
    override fun invoke() {
        // Action 0 opens the section tab and any other value navigates back.
        when (this.action) {
            0 -> this.navigationManager.navigateToSectionTab()
            else -> this.navigationManager.navigateBack()
        }
    }
}
