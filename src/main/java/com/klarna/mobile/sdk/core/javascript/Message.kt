/*
 * Declares an abstract base with no members, visible only within its module, for subclasses.
 */
package com.klarna.mobile.sdk.core.javascript

internal abstract class Message
