package tracking

import android.content.Context
import android.content.Intent
import java.net.URLDecoder

/**
 * Reads the Play Store INSTALL_REFERRER broadcast and keeps the campaign parameters it carries
 * (the names in [TrackingParams.trackingParams]) in the "install_referrer" preferences.
 */
class InstallTracker {
    fun onReceive(context: Context, intent: Intent?) {
        val referrer = intent?.getStringExtra("referrer") ?: return
        // The referrer is a URL-encoded query string such as utm_source=x&utm_medium=y.
        val params = referrer.split('&')
            .map { it.split('=', limit = 2) }
            .filter { it.size == 2 }
            .map { URLDecoder.decode(it[0], "UTF-8") to URLDecoder.decode(it[1], "UTF-8") }
            .filter { (name, _) -> name in TrackingParams.trackingParams }
        if (params.isEmpty()) return
        context.getSharedPreferences("install_referrer", Context.MODE_PRIVATE).edit().apply {
            params.forEach { (name, value) -> putString(name, value) }
        }.apply()
    }
}
