/*
 * Captures every argument of one IconTextRow call so that the call can be replayed later as a
 * (Composer, Int) function. The file-level suppressions give access to updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melnolor.checkout.overview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class CheckoutBodyComposable(
    private val index: Int,
    private val titleColor: androidx.compose.ui.graphics.t,
    private val title: String,
    private val badgeCount: Int?,
    private val body: String,
    private val footerCount: Int?,
    private val footer: (Composer, Int) -> Unit,
    private val action: () -> Unit,
    private val enabled: Boolean,
    private val backgroundColor: androidx.compose.ui.graphics.t,
    private val changedFlags: Int,
    private val changedFlags2: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming p1 is ignored, and IconTextRow is re-invoked with the stored arguments.
     * changedFlags gets its lowest bit set by "or 1" and is then passed through
     * updateChangedFlags. changedFlags2 is passed on unchanged.
     */
    override fun invoke(composer: Composer, p1: Int) {
        IconTextRow(
            index,
            titleColor,
            title,
            badgeCount,
            body,
            footerCount,
            footer,
            action,
            enabled,
            backgroundColor,
            composer,
            updateChangedFlags(changedFlags or 1),
            changedFlags2,
        )
    }
}
