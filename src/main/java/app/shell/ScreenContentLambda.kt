package app.shell

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.a_2
import androidx.compose.runtime.u
import com.melnolor.ComposeViewOwner
import com.melnolor.list.product.NavigationHost

/**
 * Restart callback for one screen composable. It reruns the same call with the original changed
 * flags, with the low bit always set.
 */
class ScreenContentLambda(
    val navigationManager: ComposeViewOwner,
    val content: a_2,
    val changed: Int,
    val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // kind selects which screen composable gets restarted
        when (kind) {
            0 -> NavigationScreens.NavigationScreen(
                navigationManager,
                content,
                composer,
                u.J(changed or 0x1)
            )

            else -> NavigationHost(
                navigationManager,
                content,
                composer,
                u.J(changed or 0x1)
            )
        }
    }

}
