/*
 * A single shared Throwable instance, declared as an object singleton.
 */
package com.melnolor.app

object UnhandledNavigationException : Throwable()
