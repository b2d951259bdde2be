package windowmode

import android.content.res.Configuration

class WindowModeFlag(@JvmField val enabled: Boolean) {
    fun getEnabled(): Boolean {
        return enabled
    }

    // The configuration is accepted but not used.
    constructor(enabled: Boolean, mConfiguration: Configuration) : this(enabled)
}
