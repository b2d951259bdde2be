// Stand-in for the PersistentCookieJar library (com.franmontiel:PersistentCookieJar), which no
// package registry here serves: only the members the app calls.
package com.franmontiel.persistentcookiejar.persistence

import android.content.Context
import okhttp3.Cookie
import okhttp3.HttpUrl

/** The persisted cookie store of a PersistentCookieJar. */
interface CookiePersistor {
    fun loadAll(): MutableList<Cookie>

    fun saveAll(cookies: Collection<Cookie>)

    fun removeAll(cookies: Collection<Cookie>)
}

/** Keeps cookies in the "CookiePersistence" SharedPreferences, each as its Set-Cookie text. */
class SharedPrefsCookiePersistor(context: Context) : CookiePersistor {
    private val prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE)

    private fun key(cookie: Cookie) = (if (cookie.secure) "https" else "http") + "://" + cookie.domain + cookie.path + "|" + cookie.name

    override fun loadAll(): MutableList<Cookie> = prefs.all.values.mapNotNullTo(mutableListOf()) { text ->
        val domain = (text as? String)?.substringAfter('\u0000', "") ?: return@mapNotNullTo null
        Cookie.parse(HttpUrl.Builder().scheme("https").host(domain).build(), text.substringBefore('\u0000'))
    }

    // Written at once (commit) on the caller's thread, which is OkHttp's, and only when there is something to write.
    override fun saveAll(cookies: Collection<Cookie>) {
        if (cookies.isEmpty()) return
        val editor = prefs.edit()
        for (cookie in cookies) editor.putString(key(cookie), cookie.toString() + '\u0000' + cookie.domain)
        editor.commit()
    }

    override fun removeAll(cookies: Collection<Cookie>) {
        if (cookies.isEmpty()) return
        val editor = prefs.edit()
        for (cookie in cookies) editor.remove(key(cookie))
        editor.commit()
    }
}
