package com.melnolor.products.productdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun ProductDetailFragment.observeSectionEvents() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Only ScrollToSection items reach the handler; other emissions on this flow are skipped.
        productViewModel.sectionsViewModel._scrollToSection
            .collect(SectionEventCollector(ProductDetailFlowCollector(this@observeSectionEvents, 3)))
    }
}
