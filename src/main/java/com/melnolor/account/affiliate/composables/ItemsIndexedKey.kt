/*
 * Turns a key function that takes an index and a product into a key lookup by index alone.
 */
package com.melnolor.account.affiliate.composables

import com.norvotec.refactormodel.RefactorProduct

internal class ItemsIndexedKey(
    private val key: (index: Int, product: RefactorProduct) -> Any,
    private val items: List<RefactorProduct>,
) : (index: Int) -> Any {

    override fun invoke(index: Int): Any = key(index, items[index])
}
