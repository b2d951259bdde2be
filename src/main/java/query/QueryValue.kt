package query

/**
 * A query parameter value: one string (StringValue) or several (ListValue).
 */
sealed interface QueryValue
