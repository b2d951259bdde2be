package query

/**
 * Lets you pass in a list of query values
 */
data class ListValue(
    val value: List<StringValue>
): QueryValue {
    /**
     * Gives List(value=[String(value=a)]) instead of the data-class default.
     */
    override fun toString(): String = "List(value=$value)"
}
