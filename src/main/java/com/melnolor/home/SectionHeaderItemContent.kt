/*
 * Lazy item body that draws a product grid's title with SectionTitle, or skips when the composer
 * is skipping and the changed flags show nothing new.
 */
package com.melnolor.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import home.model.HomeProductGridModel
import sections.HomeSectionModel

/** Lazy list item showing the title above a product grid. */
class SectionHeaderItemContent(header: HomeProductGridModel) : Function3<Any?, Any?, Any?, Any> {
    /**
     * Kept as the general section type and cast back to HomeProductGridModel when drawing.
     */
    val header: HomeSectionModel = header

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            SectionTitle((header as HomeProductGridModel).title, composer, 0)
        }
        return Unit
    }
}
