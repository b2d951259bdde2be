// Stand-in for the PersistentCookieJar library (com.franmontiel:PersistentCookieJar), which no
// package registry here serves: a small working cookie jar with only the members the app calls.
package com.franmontiel.persistentcookiejar

import com.franmontiel.persistentcookiejar.cache.CookieCache
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/** Keeps every cookie in [cache]; persistent cookies are also written to [persistor]. */
class PersistentCookieJar(private val cache: CookieCache, private val persistor: CookiePersistor) : CookieJar {
    init {
        cache.addAll(persistor.loadAll())
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cache.addAll(cookies)
        persistor.saveAll(cookies.filter { it.persistent })
    }

    /** Drops expired cookies (from the cache and the store) and returns those that match [url]. */
    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val expired = mutableListOf<Cookie>()
        val valid = mutableListOf<Cookie>()
        val now = System.currentTimeMillis()
        val iterator = cache.iterator()
        while (iterator.hasNext()) {
            val cookie = iterator.next()
            if (cookie.expiresAt < now) {
                expired += cookie
                iterator.remove()
            } else if (cookie.matches(url)) {
                valid += cookie
            }
        }
        persistor.removeAll(expired)
        return valid
    }

    /** Forgets the session cookies: the cache is reloaded from the persisted ones. */
    @Synchronized
    fun clearSession() {
        cache.clear()
        cache.addAll(persistor.loadAll())
    }
}
