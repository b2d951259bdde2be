package com.melnolor.products.productdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.filterIsInstance

internal suspend fun ProductDetailFragment.observeSectionEvents() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Only SectionEvent items reach the handler; other emissions on this flow are skipped.
        productViewModel.sections.events.filterIsInstance<SectionEvent>().collect { sectionEvent ->
            handleSectionEvent(sectionEvent)
        }
    }
}
