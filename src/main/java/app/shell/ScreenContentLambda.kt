/*
 * Callable object that composes one screen with a given Composer. It builds a composable body that
 * picks NavigationScreen or NavigationHost, then invokes that body as a (Composer, Int) function.
 */
package app.shell

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.melnolor.ComposeViewOwner
import com.melnolor.list.product.NavigationHost

class ScreenContentLambda(
    val navigationManager: ComposeViewOwner,
    val content: @Composable () -> Unit,
    val changed: Int,
    val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        val body: @Composable () -> Unit = {
        // kind selects which screen composable gets restarted
        when (kind) {
            // Only kind 0 gets NavigationScreen; every other value, negative ones included, goes
            // to NavigationHost.
            0 -> NavigationScreens.NavigationScreen(
                navigationManager,
                content,
            )

            else -> NavigationHost(
                navigationManager,
                content,
            )
        }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 0x1)
    }

}
