package util

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy

/**
 * Joins several implementations of one interface (the analytics of a screen, one per backend) into
 * a single instance of that interface.
 */
object CompositeFactory {
    /**
     * Every interface call on the returned object is forwarded to each of [delegates], in list
     * order; the call returns the last delegate's result (null when the list is empty). equals,
     * hashCode and toString act on the composite itself.
     */
    @JvmStatic
    fun <T> create(type: Class<T>, delegates: List<T>): T {
        val composite = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            when {
                method.declaringClass == Any::class.java -> when (method.name) {
                    "equals" -> proxy === args?.get(0)
                    "hashCode" -> System.identityHashCode(proxy)
                    else -> "${type.simpleName}$delegates"
                }
                else -> {
                    var result: Any? = null
                    for (delegate in delegates) {
                        result = try {
                            method.invoke(delegate, *(args ?: emptyArray()))
                        } catch (error: InvocationTargetException) {
                            throw error.targetException
                        }
                    }
                    result
                }
            }
        }
        return type.cast(composite)
    }
}
