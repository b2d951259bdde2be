/*
 * Row-scoped composable lambda object that holds the top app bar's arguments. When invoked, it
 * passes them with the composer to TopAppBar unless the skip check below returns first.
 */
package app.list.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.e0_2
import com.melnolor.ComposeViewOwner
import com.melnolor.list.product.TopAppBar

class TopAppBarContent(
    val hasNavigation: Boolean,
    val menuResId: Int?,
    val navigationIcon: (Composer, Int) -> Unit,
    val actions: (Composer, Int) -> Unit,
    val scrollBehavior: ComposeViewOwner,
    val title: String,
    val colors: e0_2
) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(scope: RowScope, composer: Composer, i: Int) {
        // When the bits of i under mask 0x51 equal exactly 0x10 and C() on the composer returns
        // true, Q() is called and nothing is drawn. For example, i = 0x11 masks to 0x11, so it
        // still draws.
        if ((i and 0x51) == 0x10 && (composer as ComposerImpl).C()) {
            (composer as ComposerImpl).Q()
            return
        }

        val hasNav = hasNavigation
        val menuResId = menuResId
        val navigationIcon = navigationIcon
        val actions = actions
        val scrollBehavior = scrollBehavior
        val title = title
        val colors = colors

        // The row scope is not passed on.
        TopAppBar(
            hasNav,
            menuResId,
            navigationIcon,   // <-- this matches (Composer, Int)
            actions,                   // <-- this matches (Composer, Int)
            scrollBehavior,
            title,
            colors,
            composer
        )
    }
}
