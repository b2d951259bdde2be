package coil.keyer

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.request.m_2

/**
 * A [Keyer] for [Uri]s. Keys of `android.resource` URIs also carry the night-mode bits of the
 * current uiMode.
 */
class UriCacheKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: m_2): String {
        // URIs with any other scheme use their plain string as the key.
        if (data.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) return data.toString()
        // Append the night-mode bits of the current uiMode.
        val uiMode = options.a.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // A resource can resolve differently by night mode, so a night key ends "-32"
        // (UI_MODE_NIGHT_YES).
        return "${data}-$uiMode"
    }
}
