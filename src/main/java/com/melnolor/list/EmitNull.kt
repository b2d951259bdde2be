/*
 * Emits a single null into a collector of optional query-parameter builder lambdas.
 */
package com.melnolor.list

import com.norvotec.model.QueryParametersBuilder
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitNull(collector: FlowCollector<(QueryParametersBuilder.() -> Unit)?>) {
    collector.emit(null)
}
