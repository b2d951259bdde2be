package app.navigation3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import polymorphic.SubtypeAdapterFactory

/**
 * Kind 0 reads a destination object through [data] (a map from destination name to an adapter or
 * a ready destination). Kind 1 skips the value and returns [data] as the default value.
 */
class NavDestinationJsonAdapter : JsonAdapter<Any> {
    override fun fromJson(reader: JsonReader): Any? {
        // Kind 1 has no destination map; data holds the default value returned for any input.
        if (kind != 0) {
            // unknown subtype: skip it and use the default value
            reader.skipValue()
            return data
        }
        // first peek the destination
        val destination = reader.peekJson().run {
            beginObject()
            while (nextName() != "destination") {
                skipValue()
            }
            nextString()
        }
        // A name absent from the map falls through to the delegate, which then reads the whole
        // object.
        val adapter = (data as Map<*, *>)[destination]

        return if (adapter != null) {
            reader.beginObject()
            // move to parameters
            // NOTE: we dont care about the other fields
            while (reader.hasNext() && reader.nextName() != "parameters") {
                reader.skipValue()
            }
            // are there parameters?
            val value = if (reader.hasNext()) {
                // parse the parameter object
                // this will move the reader to the end of the parameters
                // and we can continue from there
                val parsed = when (adapter) {
                    is JsonAdapter<*> -> adapter.fromJson(reader) as? NavDestination
                    is NavDestination -> adapter
                    else -> error("Unexpected type: $adapter")
                }
                // skip to end of object
                while (reader.hasNext()) reader.skipValue()
                parsed
            } else {
                // Without parameters, an adapter entry is fed an empty object so the destination
                // is still built.
                when (adapter) {
                    is JsonAdapter<*> -> adapter.fromJson("{}") as? NavDestination
                    is NavDestination -> adapter
                    else -> error("Unexpected type: $adapter")
                }
            }
            // Both branches leave no names unread, so the closing brace is next.
            reader.endObject()
            value
        } else {
            // default json
            (delegate as JsonAdapter<*>).fromJson(reader) as NavDestination?
        }
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        if (kind == 0) {
            throw UnsupportedOperationException()
        }
        throw IllegalArgumentException(
            "Expected one of " + (delegate as SubtypeAdapterFactory).subtypes + " but found " + value +
                ", a " + value!!.javaClass + ". Register this subtype."
        )
    }

    constructor(
        map: Map<String, Any>,
        delegate: JsonAdapter<NavDestination>,
    ) : super() {
        this.kind = 0
        this.data = map
        this.delegate = delegate
    }

    constructor(
        factory: SubtypeAdapterFactory,
        defaultValue: Any?,
    ) : super() {
        this.kind = 1
        this.delegate = factory
        this.data = defaultValue
    }

    @JvmField val kind: Int
    @JvmField val data: Any?
    @JvmField val delegate: Any
}
