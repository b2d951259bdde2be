/*
 * Opens an HTML page for the stored route, passing an empty string when route is null; a
 * navigationManager that is not a NavigationManager fails the cast with ClassCastException.
 */
package app.list.ui

import com.melnolor.ComposeViewOwner
import com.melnolor.NavigationManager

class NavigateToRouteAction(val navigationManager: ComposeViewOwner, val route: String?, val action: Int) : Function0<Unit> {
    override fun invoke() {
        when (this.action) {
            0 -> (this.navigationManager as NavigationManager).navigateToHtmlPage(this.route ?: "")
            else -> (this.navigationManager as NavigationManager).navigateToHtmlPage(this.route ?: "")
        }
    }
}
