package com.norvotec.analytics

import android.net.Uri
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvotec.analytics.firebase.FirebaseEvent
import com.norvotec.analytics.firebase.FirebaseScreen
import com.norvotec.analytics.firebase.FirebaseUserProperty
import com.norvotec.api.ApiClient
import com.norvotec.api.ApiClient.Companion.findCookie
import okhttp3.Cookie

/**
 * Sends the app's Firebase events, screens and user properties to Firebase Analytics, and keeps
 * the "klc" cookie that tells the shop which list each clicked product came from.
 */
class MelnolorAnalytics(private val firebaseAnalytics: FirebaseAnalytics) {

    fun logFirebaseEvent(event: FirebaseEvent) {
        firebaseAnalytics.logEvent(event.name, event.params)
    }

    fun setFirebaseScreen(screen: FirebaseScreen) {
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to screen.name),
        )
    }

    /**
     * A null id clears the user id, so later events are not tied to the previous customer.
     */
    fun setFirebaseUser(userId: String?) {
        firebaseAnalytics.setUserId(userId)
    }

    fun setFirebaseUserProperty(property: FirebaseUserProperty) {
        firebaseAnalytics.setUserProperty(property.name, property.value)
    }

    /**
     * Records "productId:listName,listId" in the klc cookie. The newest click of a product moves it
     * to the end; only the 20 most recent entries are kept, and the cookie lasts 24 hours.
     */
    fun updateClickCookie(listId: String?, listName: String?, productId: Int?) {
        if (productId == null) return
        val apiClient = ApiClient.instance ?: return
        val klcCookie = apiClient.findCookie("klc")
        val klcMap = LinkedHashMap<String, String>()
        Uri.decode(klcCookie?.value)?.split("\u001c")?.filter { it.isNotEmpty() }?.forEach { item ->
            val itemSplit = item.split(":")
            klcMap[itemSplit.getOrNull(0) ?: ""] = itemSplit.getOrNull(1) ?: ""
        }
        val key = productId.toString()
        klcMap.remove(key)
        klcMap[key] = "${listName ?: ""},${listId ?: ""}"
        val entries = klcMap.entries.map { it.key + ":" + it.value }
        val klcValue = Uri.encode(entries.subList(maxOf(entries.size - 20, 0), entries.size).joinToString("\u001c"))
        val newCookie = Cookie.Builder()
            .name("klc")
            .value(klcValue)
            .hostOnlyDomain(apiClient.domain)
            .path("/")
            .expiresAt(System.currentTimeMillis() + 86400000L)
            .secure()
            .build()
        apiClient.removeCookies { it.name == "klc" }
        apiClient.saveCookie(newCookie)
    }
}
