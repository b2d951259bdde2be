package com.melnolor.account.affiliate.composables

import com.norvotec.refactormodel.RefactorProduct

// All items share the same (null) content type.
internal class ItemsIndexedContentType(
    private val items: List<RefactorProduct>,
) : (index: Int) -> Any? {

    /**
     * items[index] is still read, so an out-of-range index throws instead of returning null.
     */
    override fun invoke(index: Int): Any? = items[index].run { null }
}
