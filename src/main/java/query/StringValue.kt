/*
 * Wraps one string as a query value, printed as String(value=...).
 */
package query

data class StringValue(val value: String) : QueryValue {
    override fun toString(): String = "String(value=$value)"
}
