/*
 * Holds one string key and one string value as a map entry that cannot be changed in place, since
 * setValue always throws; two entries are equal only when both key and value match.
 */
package com.melnolor.list.data

class StringMapEntry(override val key: String, override val value: String) :
    MutableMap.MutableEntry<String, String> {

    override fun setValue(newValue: String): String {
        throw IllegalArgumentException("setValue not implemented")
    }

    override fun toString(): String {
        return "MapEntry(key=$key, value=$value)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringMapEntry) return false

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // For key "a" (hash 97) and value "b" (hash 98), the hash is 31*97+98 = 3105.
        result = 31 * result + value.hashCode()
        return result
    }
}
