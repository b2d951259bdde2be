/*
 * Turns a tap offset in annotated text into deep-link navigation, using the item of the first
 * "URL" annotation found at that offset.
 */
package com.melnolor.account.affiliate

import androidx.compose.ui.text.AnnotatedString
import com.melnolor.NavigationManager
import com.melnolor.NavigationManagerImpl

internal class AnnotatedLinkClickHandler(
    private val annotatedText: AnnotatedString,
    private val navigationManager: NavigationManager,
    private val kind: Int,
) : Function1<Int, Unit> {

    /**
     * Start and end are both the tapped offset, so only annotations covering that exact position
     * match; with no match nothing happens, and a navigationManager that is not a
     * NavigationManagerImpl throws ClassCastException.
     */
    override fun invoke(winner: Int) {
        annotatedText.getStringAnnotations(
            tag = "URL",
            start = winner,
            end = winner
        ).firstOrNull()?.item?.also {
            (navigationManager as NavigationManagerImpl).handleDeepLink(it)
        }
    }
}
