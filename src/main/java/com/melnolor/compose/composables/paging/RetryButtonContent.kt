/*
 * A stateless singleton used as RowScope content for a retry button. It either skips its group or
 * reads a string resource and draws it as Text in the labelLarge style.
 */
package com.melnolor.compose.composables.paging

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.melnolor.util.MelnolorAppUtils

// Label of the retry button shown below a failed page load.
object RetryButtonContent : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // It skips only when the masked flags equal 16 and the composer is skipping. A forced
        // restart sets bit 0, which makes the masked value odd and so always draws.
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val label = MelnolorAppUtils.getStringRes(composer, 2132017927)
            val typographyLocal = LocalTypography
            // The style is read through consume on LocalTypography, so the label follows the
            // theme's typography.
            Text(
                label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                ((composer as ComposerImpl).consume(typographyLocal) as Typography).labelLarge,
                composer, 0, 0, 65534,
            )
        }
    }
}
