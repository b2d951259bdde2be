/*
 * Replays a KoinViewModelFactory.TopBar call with its stored title mode, navigation icon and
 * owner, optional handler, title, enabled flag, count and content slots. Only changed is altered,
 * with its lowest bit set before u.J; nullable fields such as title, count and navigationHandler
 * pass through as they are.
 */
package app.list.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.u
import com.melnolor.ComposeViewOwner
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.list.product.KoinViewModelFactory

class TopBarLambda(
    val titleMode: TitleMode,
    val navigationIcon: NavigationIcons?,
    val navigationManager: ComposeViewOwner,
    val navigationHandler: Function0<*>?,
    val title: String?,
    val enabled: Boolean,
    val count: Int?,
    val backgroundColor: Long,
    val titleContent: Function2<*, *, *>?,
    val actions: Function2<*, *, *>?,
    val changed: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        KoinViewModelFactory.TopBar(this.titleMode, this.navigationIcon, this.navigationManager, this.navigationHandler, this.title, this.enabled, this.count, this.backgroundColor, this.titleContent, this.actions, composer, u.J(this.changed or 1), this.defaults)
    }
}
