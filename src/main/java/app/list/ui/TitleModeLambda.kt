/*
 * Replays a stored KoinViewModelFactory.TitleBar call on each invoke, passing changed through u.J
 * with its lowest bit set and forwarding defaults unchanged.
 */
package app.list.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.u
import com.melnolor.list.product.KoinViewModelFactory

class TitleModeLambda(
    val titleMode: TitleMode,
    val backgroundColor: Long,
    val titleContent: Function2<*, *, *>?,
    val actions: Function2<*, *, *>?,
    val changed: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        KoinViewModelFactory.TitleBar(titleMode, backgroundColor, titleContent, actions, composer, u.J(changed or 1), defaults)
    }
}
