/*
 * Forwards every openUri call to the given UriCallback, held as a function of String whose result
 * is discarded.
 */
package app.ui2

import androidx.compose.ui.platform.UriHandler
import navigation.UriCallback

class UriHandlerAdapter(callback: UriCallback) : UriHandler {
    val callback: Function1<String, *> = callback

    override fun openUri(uri: String) {
        callback(uri)
    }
}
