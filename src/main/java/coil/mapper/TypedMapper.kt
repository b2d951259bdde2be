/*
 * Turns request data into a loadable form, with the branch chosen by type: a byte array is wrapped
 * in a ByteBuffer, a file Uri becomes a File, an HttpUrl yields its i value, a resource id or
 * named resource Uri becomes an android.resource Uri carrying a numeric id, and any other type
 * parses a String. A null result means the input does not fit that mapping.
 */
package coil.mapper

import android.content.ContentResolver.SCHEME_ANDROID_RESOURCE
import android.content.res.Resources
import android.net.Uri
import coil.request.m_2
import coil.util.g_2
import java.io.File
import java.nio.ByteBuffer
import kotlin.collections.i_2
import kotlin.text.k_2
import okhttp3.HttpUrl

/**
 * Maps request data to a form that can be loaded; [type] selects the mapping.
 */
class TypedMapper(val type: Int) {

    fun map(data: Any, options: m_2): Any? {
        // Any type outside 0 to 4, negative values included, falls to the String branch, where
        // data that is not a String throws ClassCastException.
        return when (type) {
            // ByteArray -> ByteBuffer
            0 -> ByteBuffer.wrap(data as ByteArray)
            // File Uri -> File
            1 -> {
                data as Uri
                var file: File? = null
                if (!g_2.e(data)) {
                    val scheme = data.scheme
                    if (scheme == null || scheme == "file") {
                        val path = data.path
                        if (k_2.T0(path ?: "", '/') && i_2.J0(data.pathSegments) != null) {
                            if (data.scheme == "file") {
                                val filePath = data.path
                                if (filePath != null) {
                                    file = File(filePath)
                                }
                            } else {
                                // With no scheme the whole Uri text is used as the path.
                                file = File(data.toString())
                            }
                        }
                    }
                }
                file
            }
            // HttpUrl
            2 -> (data as HttpUrl).i
            // Resource id -> android.resource Uri
            3 -> {
                val context = options.a
                val resId = (data as Number).toInt()
                if (try { context.resources.getResourceEntryName(resId) == null } catch (e: Resources.NotFoundException) { true }) {
                    null
                } else {
                    Uri.parse("$SCHEME_ANDROID_RESOURCE://${context.packageName}/$resId")
                }
            }
            // Named android.resource Uri -> android.resource Uri with id
            4 -> {
                data as Uri
                if (data.scheme == SCHEME_ANDROID_RESOURCE) {
                    val authority = data.authority
                    // Only the two-segment form type/entry is converted; any other shape, an
                    // absent authority, or one failing k_2.E0 yields null.
                    if (authority == null || k_2.E0(authority) || data.pathSegments.size != 2) {
                        null
                    } else {
                        // Convert `android.resource://authority/type/entry` to
                        // `android.resource://authority/id`.
                        val packageName = data.authority.orEmpty()
                        val resources = options.a.packageManager.getResourcesForApplication(packageName)
                        val id = resources.getIdentifier(
                            /* name = */ data.pathSegments[1],
                            /* defType = */ data.pathSegments[0],
                            /* defPackage = */ packageName
                        )
                        // getIdentifier returns 0 when nothing matches, so an unknown entry throws
                        // IllegalStateException instead of producing an id-0 Uri.
                        check(id != 0) { "Invalid android.resource URI: $data" }
                        Uri.parse("$SCHEME_ANDROID_RESOURCE://$packageName/$id")
                    }
                } else {
                    null
                }
            }
            // String -> Uri
            else -> Uri.parse(data as String)
        }
    }
}
