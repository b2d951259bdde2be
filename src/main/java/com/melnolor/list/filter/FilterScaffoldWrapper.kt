/*
 * Captures every argument of one FilterSectionComposable call and replays it when invoked with a
 * composer; the incoming int is ignored. changed gets bit value 1 or-ed in before u.J, so 8
 * becomes 9. changedTwo is passed through as stored.
 */
package com.melnolor.list.filter

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.a_2
import androidx.compose.runtime.u
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

/**
 * bodyContent may be null and is forwarded as is. bodyFlags feeds the parameter named bodyFlag.
 */
internal class FilterScaffoldWrapper(
    private val headerFlags: Int,
    private val bodyFlags: Int,
    private val title: String,
    private val onTitleIconClicked: Function0<Unit>,
    private val bodyContent: Function2<Composer, Int, Unit>?,
    private val bottomFlags: Int,
    private val enabled: Boolean,
    private val onBottomButtonClicked: Function0<Unit>,
    private val content: a_2,
    private val changed: Int,
    private val changedTwo: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?): Unit {
        val composer = p1 as Composer
        (p2 as Number).toInt()

        FilterSectionComposable(
            headerFlags = headerFlags,
            bodyFlag = bodyFlags,
            title = title,
            onTitleIconClicked = onTitleIconClicked,
            bodyContent = bodyContent,
            bottomFlags = bottomFlags,
            enabled = enabled,
            onBottomButtonClicked = onBottomButtonClicked,
            content = content,
            composer = composer,
            changed = u.J(changed or 1),
            changedTwo = changedTwo
        )
    }
}
