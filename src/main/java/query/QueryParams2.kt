package query

class QueryParams2 {
    /**
     * Values per name form a set, so adding a repeated value changes nothing.
     */
    val params = mutableMapOf<String, MutableSet<String>>()

    fun add2(name:String, value:String) {
        val set = params.getOrPut(name) { mutableSetOf() }
        set.add(value)
    }

    fun toValueMap(): LinkedHashMap<String, QueryValue> {
        val map = LinkedHashMap<String, QueryValue>()
        params.forEach { (key, value) ->
            map[key] = when {
                value.size == 1 -> {
                    StringValue(value.first())
                }
                else -> {
                    ListValue(value.map { StringValue(it) })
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
        return this.params[name]
    }
}
