/*
 * Wraps a token map whose key and value types are unchecked.
 */
package app.adapter

data class GatewayTokenWrapper(
    val token: Map<*, *>
)
