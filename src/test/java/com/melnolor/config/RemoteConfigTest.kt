package com.melnolor.config

import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import com.melnolor.MainActivity
import com.melnolor.R
import com.melnolor.Screens
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** X9: the home tab's search field reads its hint from remote config where the code reads it; with no value set it keeps the app's own text. */
@RunWith(AndroidJUnit4::class)
class RemoteConfigTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    @get:Rule
    val app = Screens.AppForEachTest()

    /** The hint of the home tab's search field once it shows [expected] (or after the wait). */
    private fun searchHint(expected: String): String? {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        fun hint() = home.get().findViewById<TextView>(R.id.searchView)?.hint?.toString()
        Screens.idleUntil { hint() == expected }
        return hint().also { home.pause().stop().destroy() }
    }

    @Test
    fun searchHintComesFromRemoteConfig() {
        assertEquals("Search for products", searchHint("Search for products"))

        val restore = Screens.activateRemoteValues(mapOf("homeSearchPlaceholderText" to "Search 10,000 deals"))
        try {
            assertEquals("Search 10,000 deals", searchHint("Search 10,000 deals"))
        } finally {
            restore()
        }
    }
}
