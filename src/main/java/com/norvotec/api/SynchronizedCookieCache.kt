/*
 * Wraps SetCookieCache so that adding and clearing cookies happen under a write lock, and rewrites
 * a "messages" cookie as secure and HTTP-only before it is stored.
 */
package com.norvotec.api

import com.franmontiel.persistentcookiejar.cache.CookieCache
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.write
import okhttp3.Cookie

class SynchronizedCookieCache : CookieCache {
    val lock = ReentrantReadWriteLock()
    val delegate = SetCookieCache()

    override fun iterator() = CookieIterator(this)

    override fun addAll(newCookies: Collection<Cookie>) {
        var cookies = newCookies
        // The "messages" cookie is always stored as secure and HTTP-only.
        cookies.find {
            it.name == "messages"
        }?.let {
            // Only the first cookie named messages is rebuilt, and it keeps its expiry only if it
            // is persistent, so a session cookie stays a session cookie. The rebuilt cookie goes
            // first, and every other messages cookie is dropped.
            Cookie.Builder()
                .name(it.name)
                .value(it.value)
                .apply { if (it.persistent) expiresAt(it.expiresAt) }
                .domain(it.domain)
                .path(it.path)
                .secure()
                .httpOnly()
                .build()
        }?.let { sessionCookie ->
            cookies = listOf(sessionCookie) + cookies.filterNot { it.name == "messages" }
        }
        lock.write {
            delegate.addAll(cookies)
        }
    }

    override fun clear() = lock.write {
        delegate.clear()
    }
}
