/*
 * Fills a LazyListScope with one item per element of options, sharing one item-building path
 * across two list kinds. Each branch builds a content-type lookup from a shared type instance and
 * the list, builds an item renderer from the list and onOptionSelected, wraps the renderer and
 * registers everything through scope.items.
 */
package com.melnolor.cart.shipping

import androidx.compose.foundation.lazy.LazyListScope
import com.melnolor.search.`SearchScreenKt$SearchScreenContents$lambda$7$lambda$6$$inlined$items$default$1`
import com.melnolor.search.`SearchScreenKt$SearchScreenContents$lambda$7$lambda$6$$inlined$items$default$3`
import com.melnolor.search.`SearchScreenKt$SearchScreenContents$lambda$7$lambda$6$$inlined$items$default$4`

// LazyColumn content: kind 0 lists shipping options, any other kind lists search suggestions.
class ShippingOptionsLazyContent(
    val kind: Int,
    val options: List<*>,
    val onOptionSelected: Function1<*, *>
) : Function1<LazyListScope, Unit> {
    override fun invoke(
        scope: LazyListScope
    ) {
        when (kind) {
            0 -> {
                val contentType =
                    `CartPostcodeShippingKt$CartPostcodeShippingOptions$lambda$12$lambda$11$$inlined$items$default$1`.INSTANCE
                // An empty options list registers no items at all.
                val size = options.size
                val contentTypeByIndex =
                    `CartPostcodeShippingKt$CartPostcodeShippingOptions$lambda$12$lambda$11$$inlined$items$default$3`(
                        contentType,
                        options
                    )
                val itemContent =
                    `CartPostcodeShippingKt$CartPostcodeShippingOptions$lambda$12$lambda$11$$inlined$items$default$4`(
                        options,
                        onOptionSelected
                    )
                // The renderer is wrapped here before being handed to items; the other branch
                // wraps its renderer under the same numeric key.
                val itemLambda = androidx.compose.runtime.internal.a_2(-632812321, itemContent, true)
                // Passing null as the key leaves items keyed by their position, so reordering
                // options does not move per-item state along with its element.
                scope.items(size, null, contentTypeByIndex, itemLambda)
            }

            else -> {
                val contentType =
                    `SearchScreenKt$SearchScreenContents$lambda$7$lambda$6$$inlined$items$default$1`.INSTANCE
                val size = options.size
                // The search branch mirrors kind 0 step for step, differing only in the per-item
                // classes it builds.
                val contentTypeByIndex =
                    `SearchScreenKt$SearchScreenContents$lambda$7$lambda$6$$inlined$items$default$3`(
                        contentType,
                        options
                    )
                val itemContent =
                    `SearchScreenKt$SearchScreenContents$lambda$7$lambda$6$$inlined$items$default$4`(
                        options,
                        onOptionSelected
                    )
                val itemLambda = androidx.compose.runtime.internal.a_2(-632812321, itemContent, true)
                scope.items(size, null, contentTypeByIndex, itemLambda)
            }
        }
    }

}
