/*
 * Pairs a cached bitmap with the extras map it was stored with, as cache lookups return it.
 */
package app.imagecache

import android.graphics.Bitmap

/** The cache value. */
data class CacheValue(
    val bitmap: Bitmap,
    val extras: Map<String, Any?>,
) {
    override fun toString(): String = "Value(bitmap=$bitmap, extras=$extras)"
}
