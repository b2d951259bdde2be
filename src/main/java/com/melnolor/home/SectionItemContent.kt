/*
 * Lazy item body that draws one content section through HomeSection, passing its list index and
 * the view model, or skips when the composer is skipping and the changed flags report nothing new.
 */
package com.melnolor.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import sections.ContentSectionModel
import sections.HomeSectionModel

/** Lazy list item showing one home section. */
class SectionItemContent(
        val index: Int,
        val viewModel: HomeViewModel,
        section: ContentSectionModel,
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * Stored as HomeSectionModel and cast back to ContentSectionModel before drawing.
     */
    val section: HomeSectionModel = section

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            HomeSection(section as ContentSectionModel, index, viewModel, composer, 512)
        }
        return Unit
    }
}
