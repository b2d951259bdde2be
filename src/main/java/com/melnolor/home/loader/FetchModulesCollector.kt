/*
 * Runs one module fetch per upstream signal and passes the list on; errors other than cancellation
 * are reported and become an empty list, so the refresh stream keeps running.
 */
package com.melnolor.home.loader

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import app.result.Failure
import app.result.Success
import reporting.ErrorReporter

class FetchModulesCollector(
    private val downstream: FlowCollector<List<Any?>>,
    private val loader: FirebaseHomeSectionLoader,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val result =
            try {
                Success(loader.fetchModules())
            } catch (error: Throwable) {
                Failure(error)
            }
        val error = result.exceptionOrNull()
        // Cancellation is rethrown so the collecting coroutine stops instead of emitting an empty
        // list.
        if (error is CancellationException) {
            throw error
        }
        if (error != null) {
            ErrorReporter.instance().report(Throwable("Fetch modules", error))
        }
        downstream.emit(result.getOrNull() ?: emptyList())
    }
}
