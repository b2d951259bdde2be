/*
 * Holds a context, a tag, a callback, and the secure and verbose flags.
 */
package app.ssl

import android.content.Context
import androidx.compose.ui.graphics.f_2

class ClientOptions(
    @JvmField val context: Context,
    @JvmField val tag: String?,
    @JvmField val callback: f_2,
    @JvmField val secure: Boolean,
    @JvmField val verbose: Boolean
)
