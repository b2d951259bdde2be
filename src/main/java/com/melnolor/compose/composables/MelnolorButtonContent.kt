package com.melnolor.compose.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.melnolor.views.ButtonColorVariantProvider
import app.melnolor.util.MelnolorAppUtils

// Restart lambda that recomposes MelnolorAppUtils.MelnolorButton with its captured arguments.
class MelnolorButtonContent(
    val onClick: Function0<Unit>,
    val modifier: Modifier?,
    val enabled: Boolean,
    val buttonStyle: ButtonColorVariantProvider?,
    val widthPolicy: MelnolorButtonWidthPolicy?,
    val content: Function2<Composer, Int, Unit>,
    val changed: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // Restarts MelnolorButton with the captured arguments. Bit 0 is set in changed to force
        // recomposition, and defaults keeps track of omitted optional arguments.
        @Suppress("UNCHECKED_CAST")
        val body: @Composable () -> Unit = {
            MelnolorAppUtils.MelnolorButton(
                onClick,
                if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
                if (defaults and 4 != 0) true else enabled,
                if (defaults and 8 != 0) null else buttonStyle,
                if (defaults and 0x10 != 0 || widthPolicy == null) MelnolorButtonWidthPolicy.StandardWidth else widthPolicy,
                content as @Composable () -> Unit,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
