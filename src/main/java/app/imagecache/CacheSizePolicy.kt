package app.imagecache

import android.app.ActivityManager
import android.content.Context
import androidx.core.content.getSystemService

class CacheSizePolicy(context: Context) {

    /**
     * Fraction of the available memory to use, lower on low-RAM devices.
     */
    @JvmField
    val cacheSizeFraction: Double = try {
        // If the ActivityManager is missing or the low-RAM lookup throws, the fraction falls back
        // to the normal 0.2.
        if (context.getSystemService<ActivityManager>()!!.isLowRamDevice) 0.15
        else 0.2
    } catch (e: Exception) {
        0.2
    }

    @JvmField
    val allowBitmapReuse: Boolean = true

    @JvmField
    val allowHardwareBitmaps: Boolean = true
}
