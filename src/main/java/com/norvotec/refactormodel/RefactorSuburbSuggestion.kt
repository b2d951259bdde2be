/*
 * Holds one suburb lookup result and builds its display text once, on first use. Equality and
 * hashing compare only name, state and postcode.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class RefactorSuburbSuggestion(
    public val name: String? = null,
    public val state: String? = null,
    public val postcode: String? = null,
) {
    /**
     * Nulls and blank parts are dropped before joining. For example, name "Northside", a blank
     * state and postcode "3000" give "Northside 3000" with no doubled space, and all parts empty
     * give "".
     */
    private val lazyValue: Lazy<String?> = lazy { listOf(name, state, postcode).filterNotNull().filter { it.isNotBlank() }.joinToString(" ") }

    /** Name, state and postcode joined by spaces, as the suburb field shows it. */
    val displayText: String get() = lazyValue.value.orEmpty()

    override fun toString(): String = "RefactorSuburbSuggestion(name=$name, state=$state, postcode=$postcode)"

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is RefactorSuburbSuggestion -> false
        name != other.name -> false
        state != other.state -> false
        postcode != other.postcode -> false
        else -> true
    }

    /**
     * A null field adds 0 to the hash, and like equals the hash ignores displayText.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (postcode?.hashCode() ?: 0)
        return result
    }
}
