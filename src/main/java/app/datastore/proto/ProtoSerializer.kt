/*
 * Declares a DataStore serializer object whose default value is the default ProtoData instance.
 */
package app.datastore.proto

import androidx.datastore.core.D_2

object ProtoSerializer : D_2<ProtoData> {
    @JvmField
    val defaultValue: ProtoData = ProtoData.getDefaultInstance()
}
