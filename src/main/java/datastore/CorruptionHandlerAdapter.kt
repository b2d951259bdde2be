package datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.c_2
import androidx.work.impl.WorkDatabase

/**
 * The workDatabase constructor stores the database in the same field that a() later casts to a
 * function.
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
        // Calls the stored producer with the exception and returns what it produces.
        return (handler as (CorruptionException) -> Any?)(ex)
    }
}
