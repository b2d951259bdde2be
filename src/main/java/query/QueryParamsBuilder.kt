/*
 * Collects query parameters as a set of values per name. It then turns each name into one string,
 * or into a list of strings, for a request.
 */
package query

import com.norvotec.model.QueryParameterValue

class QueryParamsBuilder {
    /**
     * Values per name form a set, so adding a repeated value changes nothing.
     */
    val params = mutableMapOf<String, MutableSet<String>>()

    fun add(name:String, value:String) {
        val set = params.getOrPut(name) { mutableSetOf() }
        set.add(value)
    }

    fun toValueMap(): LinkedHashMap<String, QueryParameterValue> {
        val map = LinkedHashMap<String, QueryParameterValue>()
        // mutableMapOf keeps insertion order, so names come out in the order they were first
        // added.
        params.forEach { (key, value) ->
            map[key] = when {
                // One value becomes a String. Two or more become a List, so color={red, blue}
                // gives List(String(red), String(blue)).
                value.size == 1 -> {
                    QueryParameterValue.String(value.first())
                }
                else -> {
                    QueryParameterValue.List(value.map { QueryParameterValue.String(it) })
                }
            }
        }
        return map
    }

    fun remove(name:String) {
        this.params.remove(name)
    }

    fun removeValue(name: String, value: String) {
        val set = this.params[name] ?: return
        set.remove(value)
        // An emptied name is dropped, so toValueMap never sees an empty set.
        if (set.isEmpty()) {
            // Remove empty set
            this.params.remove(name)
        }
    }

    /**
     * Replaces every existing value for the name.
     */
    fun set(name: String, value: String) {
        this.params[name] = mutableSetOf(value)
    }

    fun get(name: String): Set<String>? {
        // Returns the live set, so changes the caller makes through a cast alter the builder.
        return this.params[name]
    }
}
