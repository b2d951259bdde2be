/*
 * Recognises SSL sockets whose class lies under a package prefix and adapts them through their
 * OpenSSLSocketImpl superclass.
 */
package app.ssl

import androidx.compose.ui.layout.M_2
import platform.ConscryptAdapter
import platform.SocketAdapter
import platform.SocketPlatform
import javax.net.ssl.SSLSocket

class ConscryptSocketAdapter(@JvmField val query: String) : SocketAdapterProvider,
    SocketPlatform {
    /**
     * The no-argument constructor supplies a fixed default prefix.
     */
    constructor() : this("com.google.android.gms.org.conscrypt")

    /**
     * No per-socket settings are applied.
     */
    override fun configureSocket(settings: BrowserSwitchSettings) {}

    override fun matchesSocket(socket: SSLSocket): Boolean {
        // The appended dot stops a package name that merely begins with the prefix text from
        // matching.
        return socket::class.java.name.startsWith("$query.")
    }

    override fun createAdapter(socket: SSLSocket): SocketAdapter {
        var usableClass: Class<*>? = socket::class.java
        val socketClass = usableClass
        while (true) {
            // Climbs from the socket's own class through its superclasses and throws
            // AssertionError if the chain ends without a match.
            if (usableClass!!.simpleName == "OpenSSLSocketImpl") {
                break
            }
            usableClass = usableClass.superclass
            if (usableClass == null) {
                throw AssertionError(
                    M_2.j(
                        socketClass,
                        "No OpenSSLSocketImpl superclass of socket of type "
                    )
                )
            }
        }
        return ConscryptAdapter(usableClass!!)
    }

    override val packagePrefix: String?
        get() {
            return query
        }
}
