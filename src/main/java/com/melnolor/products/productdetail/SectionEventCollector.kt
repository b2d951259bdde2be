/*
 * Filters an untyped event flow, passing only ScrollToSection values to the downstream collector
 * and dropping every other value.
 */
package com.melnolor.products.productdetail

import com.melnolor.products.productdetail.sections.ScrollToSection
import kotlinx.coroutines.flow.FlowCollector

class SectionEventCollector(
    private val downstream: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is ScrollToSection) {
            downstream.emit(value)
        }
    }
}
