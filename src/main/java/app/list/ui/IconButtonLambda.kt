/*
 * Captures NavigationIconButton's arguments so the call can be replayed as a (Composer, Int)
 * function, with changed forwarded through u.J after setting its lowest bit.
 */
package app.list.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.u
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.list.product.KoinViewModelFactory

class IconButtonLambda(val icon: NavigationIcons, val tint: Long, val onClick: Function0<*>, val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        KoinViewModelFactory.NavigationIconButton(this.icon, this.tint, this.onClick, composer, u.J(this.changed or 1))
    }
}
