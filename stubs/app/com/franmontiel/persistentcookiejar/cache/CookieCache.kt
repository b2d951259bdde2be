// Stand-in for the PersistentCookieJar library (com.franmontiel:PersistentCookieJar), which no
// package registry here serves: only the members the app calls.
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

/** The in-memory cookie store of a PersistentCookieJar. */
interface CookieCache : MutableIterable<Cookie> {
    /** Adds the cookies, each replacing a stored one with the same name, domain and path. */
    fun addAll(cookies: Collection<Cookie>)

    fun clear()
}

/** A CookieCache that holds one cookie per name, domain and path (not thread safe). */
class SetCookieCache : CookieCache {
    private val cookies = LinkedHashMap<String, Cookie>()

    private val Cookie.key: String get() = "$name|$domain|$path|$secure|$hostOnly"

    override fun addAll(cookies: Collection<Cookie>) {
        for (cookie in cookies) {
            this.cookies.remove(cookie.key)
            this.cookies[cookie.key] = cookie
        }
    }

    override fun clear() = cookies.clear()

    override fun iterator(): MutableIterator<Cookie> = cookies.values.iterator()
}
