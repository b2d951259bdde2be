/*
 * Holds the arguments of one Composables.NetworkImage call and makes that call each time it is
 * invoked with a j_2.
 */
package com.melnolor.compose.composables

import androidx.compose.ui.Modifier
import coil.compose.m_2

class AsyncImageContent(
    val imageLoader: m_2?,
    val imageUrl: String?,
    val modifier: Modifier,
    val placeholderModifier: Modifier,
    val contentDescription: String?,
    val crossfade: Boolean,
    val changedBits: Int,
    val defaultBits: Int
) : Function2<androidx.compose.runtime.j_2, Int, Unit> {
    override fun invoke(p1: androidx.compose.runtime.j_2, p2: Int) {
        // The Int passed to invoke is ignored; changedBits goes through u.J with bit 0 forced on,
        // and defaultBits is passed unchanged.
        val changed = androidx.compose.runtime.u.J(changedBits or 1)
        Composables.NetworkImage(
            imageLoader,
            imageUrl,
            modifier,
            placeholderModifier,
            contentDescription,
            crossfade,
            p1,
            changed,
            defaultBits
        )
    }
}
