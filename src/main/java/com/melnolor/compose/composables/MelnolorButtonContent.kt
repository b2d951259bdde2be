package com.melnolor.compose.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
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
        MelnolorAppUtils.MelnolorButton(onClick, modifier, enabled, buttonStyle, widthPolicy, content, composer, updateChangedFlags(changed or 1), defaults)
    }
}
