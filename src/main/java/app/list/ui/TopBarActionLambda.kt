/*
 * Keeps every argument of a KoinViewModelFactory.NavigationTopBar call, including the navigation
 * icon, its handler, the background color and the content padding, so the bar can be redrawn from
 * a plain (Composer, Int) function. Each invoke passes changed with bit 0 set through u.J and
 * defaults as stored.
 */
package app.list.ui

import androidx.compose.foundation.layout.w0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.u
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.list.product.KoinViewModelFactory

class TopBarActionLambda(
    val titleMode: TitleMode,
    val navigationIcon: NavigationIcons?,
    val navigationHandler: Function0<*>,
    val backgroundColor: Long,
    val contentPadding: w0_2?,
    val titleContent: Function2<*, *, *>?,
    val actions: Function2<*, *, *>?,
    val changed: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        KoinViewModelFactory.NavigationTopBar(this.titleMode, this.navigationIcon, this.navigationHandler, this.backgroundColor, this.contentPadding, this.titleContent, this.actions, composer, u.J(this.changed or 1), this.defaults)
    }
}
