package com.melnolor.list

import com.norvotec.refactormodel.ProductNavigation
import com.norvotec.refactormodel.ProductNavigationType
import com.norvotec.refactorresponse.RestProductListResponse
import kotlinx.coroutines.flow.FlowCollector
import java.util.TreeMap

class ProductNavigationCollector(
    val collector: FlowCollector<Any?>,
    val viewModel: ProductListViewModel,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A null response, or one whose display is null, returns without emitting, so downstream keeps
        // whatever it last received.
        val response = value as RestProductListResponse?
        val display = response?.display ?: return

        // One iterator per navigation type over its comma separated titles
        val titles = ProductNavigationType.values()
            .associateWith { type ->
                val names = display.extra?.get(type.titlePropertyName)?.toString()
                (names?.splitToSequence(',') ?: emptySequence()).iterator()
            }

        // Consecutive navigations of one type (and, for columns, one column) form a row
        val result = TreeMap<ProductNavigationType, MutableList<MutableList<ProductNavigation>>>()

        for (navigation in display.navigations.orEmpty()) {
            val type = navigation.navigationType ?: continue

            val currentRow = result[type]?.lastOrNull()
            val previous = currentRow?.lastOrNull()

            // Only the last row of this type is checked, so other types in between don't split a
            // row. A gap in order, or for COLUMN a change in columnNavigationType, starts a new row.
            if (currentRow != null && previous != null &&
                navigation.order == previous.order + 1 &&
                (type != ProductNavigationType.COLUMN || navigation.columnNavigationType == previous.columnNavigationType)
            ) {
                currentRow.add(navigation)
                continue
            }

            result.getOrPut(type) { ArrayList() }.add(mutableListOf(navigation))
        }

        val navs = result.entries.asSequence()
            .map { (type, rows) ->
                val typeTitles = titles.getValue(type)
                // Rows take titles in order until they run out, then get null. For example, titles
                // "A,B" and three rows give A, B, null.
                type to rows.map { row ->
                    (if (typeTitles.hasNext()) typeTitles.next() else null) to row
                }
            }
            .toList()

        collector.emit(navs)
    }
}
