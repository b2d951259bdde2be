/*
 * Re-runs one of two title composables on restart: type 0 calls SectionTitle, any other type calls
 * sectionTitle, each with the stored title and the stored changed flags with the lowest bit set,
 * passed through updateChangedFlags.
 */
package com.melnolor.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.melnolor.list.headers.sectionTitle

/** Restart lambda of the title composables. */
class HeaderTitleContent(val title: String, val changedFlags: Int, val type: Int) :
        Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        p2 as Int
        when (type) {
            0 -> {
                SectionTitle(title, composer, updateChangedFlags(changedFlags or 1))
            }
            else -> {
                sectionTitle(title, composer, updateChangedFlags(changedFlags or 1))
            }
        }
        return Unit
    }
}
