/*
 * Re-fetches the account sections on every Environment emission and forwards them downstream,
 * without reading the emitted environment itself.
 */
package com.melnolor.account

import com.norvotec.api.Environment
import kotlinx.coroutines.flow.FlowCollector

class ListMappingCollector(
    private val downstream: FlowCollector<List<AccountListItem>>,
    private val source: AccountSectionsRepository
) : FlowCollector<Environment> {
    override suspend fun emit(value: Environment) {
        downstream.emit(source.fetchSections())
    }
}
