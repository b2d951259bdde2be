/*
 * Acts as the handler behind a dynamic proxy, so one interface call reaches a whole list of
 * listeners in list order. Each call is logged under interfaceName before dispatch.
 */
package com.melnolor.analytics

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Arrays

import logging.AppLog

/**
 * Forwards every call made on the proxy to each of the listeners.
 */
internal class MultiListenerHandler(
    private val interfaceName: String, private val listeners: List<Any>
) : InvocationHandler {

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any? {
        // Object methods are answered on the proxy itself and never reach the listeners.
        when (method.name) {
            "hashCode" -> return System.identityHashCode(proxy)
            "equals" -> return proxy === args?.getOrNull(0)
            "toString" -> return proxy.javaClass.name + "@" + Integer.toHexString(
                System.identityHashCode(
                    proxy
                )
            )
        }

        AppLog.logger.debug(interfaceName, method.name, args?.let {
            Arrays.toString(it)
        })

        // The spread is needed only when arguments exist, because no-arg methods get a null array.
        if (args.isNullOrEmpty()) {
            listeners.forEach {
                // An exception from one listener stops the loop, so later listeners are not
                // called.
                method.invoke(it)
            }
        } else {
            listeners.forEach {
                method.invoke(it, *args)
            }
        }
        // Listener return values are discarded and the proxy always returns Unit.
        return Unit
    }

}
