package datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.c_2
import androidx.work.impl.WorkDatabase

/**
 * The workDatabase constructor stores the database in the same field that holds the producer; a
 * handler built with it has no producer, so a() rethrows the corruption exception.
 */
class CorruptionHandlerAdapter : c_2<Any?> {

    // Either the data producer or a work database.
    val handler: Any?

    constructor(produceNewData: (CorruptionException) -> Any?) {
        handler = produceNewData
    }

    constructor(workDatabase: WorkDatabase?) {
        handler = workDatabase
    }

    @Suppress("UNCHECKED_CAST")
    override fun a(ex: CorruptionException): Any? {
        // Calls the stored producer with the exception and returns what it produces; without one
        // (a work database) the exception is rethrown, as the library's no-op handler does.
        val produceNewData = handler as? ((CorruptionException) -> Any?) ?: throw ex
        return produceNewData(ex)
    }
}
