/*
 * Captures every argument of one MyAccountRow call, including the nested content function and
 * flags, so the row can be passed around and drawn as a (Composer, Int) function.
 */
package com.melnolor.account.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.u
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.t
import com.melnolor.analytics.AnalyticEventRepository

class TitledSectionContent(public val modifier: Modifier, public val title: String, public val subtitle: String, public val badgeCount: Int, public val onClick: Function0<Unit>, public val tint: t, public val analytics: AnalyticEventRepository, public val content: Function2<Composer, Int, Unit>, public val `$changed`: Int, public val flags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedArgument: Int) {
        // Each call uses the captured $changed with bit 0 set, passed through u.J, and the
        // captured flags. The changedArgument given to invoke plays no part.
        MyAccountRow(modifier, title, subtitle, badgeCount, onClick, tint, analytics, content, composer, u.J(`$changed` or 1), flags)
    }
}
