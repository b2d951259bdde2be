package com.norvotec.api

import com.franmontiel.persistentcookiejar.cache.CookieCache
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import okhttp3.Cookie
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * A thread safe implementation of the CookieCache by wrapping the [SetCookieCache].
 * The [SetCookieCache] is not thread safe, so this class guards every access to it with a read/write lock.
 */

class MelnolorSetCookieCache : CookieCache{

    private val realCacheLock = ReentrantReadWriteLock()
    private val realCache = SetCookieCache()

    override fun iterator(): MutableIterator<Cookie> {
        // Queue up any open iterators so they don't touch our base class directly (non thread safe)
        return ConcurrentIterator()
    }

    /**
     * Need custom iterator to ensure concurrent usage works.
     * We can just create a copy of all cookies and operate on that, as the remove only makes sense for the items at time of iterator.
     * So don't allow removal if the underlying cache has changed, because we won't know what to remove.
     */
    private inner class ConcurrentIterator : MutableIterator<Cookie> {

        /**
         * Snapshot taken once at creation under the read lock; later changes to the cache are not
         * seen by this iterator.
         */
        private val readOnlyIterator = copyAllCookies().iterator()
        private var currentCookie : Cookie? = null
        override fun hasNext(): Boolean = readOnlyIterator.hasNext()

        override fun next(): Cookie = readOnlyIterator.next().also { currentCookie = it }

        /**
         * Does nothing before next() is called; a second call for the same cookie finds no
         * identical instance and removes nothing.
         */
        override fun remove() {
            currentCookie?.let {
                removeCookie(it)
            }
        }
    }

    override fun clear() { realCacheLock.write { realCache.clear() } }

    // Use identity to ensure we are removing the correct one, not just an equivalent one - this should make sense for the usage
    // in this class above
    private fun removeCookie(toRemove : Cookie) {
        realCacheLock.write {
            val iterator = realCache.iterator()
            while (iterator.hasNext()) {
                // Identity, not equals, so only the instance handed out by the snapshot is
                // removed.
                if(iterator.next() === toRemove) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Copied under the read lock, so several iterators can be created at once while writers are
     * held off.
     */
    private fun copyAllCookies(): List<Cookie> = realCacheLock.read { realCache.iterator().asSequence().toList() }

    override fun addAll(newCookies: Collection<Cookie>) {

        // Rebuild the `messages` cookie as secure and httpOnly and move it to the end of the list
        val messageCookie = newCookies.firstOrNull { it.name == "messages" }

        // Only the first cookie named messages is rebuilt; the filter below drops every cookie
        // with that name.
        val validCookies: Collection<Cookie> = if (messageCookie != null) {
            val melnolorValidCookie = with(messageCookie) {
                // Cookie.Builder.domain makes the rebuilt cookie match subdomains too, unlike a
                // host-only original.
                Cookie.Builder()
                    .name(name)
                    .value(value)
                    .apply { if (messageCookie.persistent) expiresAt(messageCookie.expiresAt) }
                    .domain(domain)
                    .path(path)
                    .secure()
                    .httpOnly()
                    .build()
            }

            newCookies.filter { cookie -> cookie.name != "messages" } + melnolorValidCookie
        } else newCookies
        // Only the write to the shared cache is locked; building the list above runs unlocked on
        // the caller's thread.
        realCacheLock.write { realCache.addAll(validCookies) }
    }
}
