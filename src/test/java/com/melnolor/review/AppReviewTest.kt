package com.melnolor.review

import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.model.ReviewErrorCode
import com.melnolor.MainActivity
import com.melnolor.Screens
import com.melnolor.common.errors.Errors
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import timber.log.Timber

/** X11: the home tab asks Play's review library for the review prompt; with no Play Store here, the code's failure path records the library's error. */
@RunWith(AndroidJUnit4::class)
class AppReviewTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    @get:Rule
    val app = Screens.AppForEachTest()

    @Test
    fun reviewRequestWithoutPlayStoreTakesTheFailurePath() {
        // Errors.isTest is the app's own switch for test runs: its non-fatals go to the log instead of Crashlytics.
        val failures = mutableListOf<Throwable>()
        val log = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (message.startsWith("Non-fatal error") && t != null) synchronized(failures) { failures += t }
            }
        }
        Errors.isTest = true
        Timber.plant(log)
        try {
            // The home tab asks for the review info as it shows (AppReviewManager).
            Robolectric.buildActivity(MainActivity::class.java).setup()
            fun reviewFailure() = synchronized(failures) { failures.filterIsInstance<ReviewException>().firstOrNull() }
            Screens.idleUntil { reviewFailure() != null }
            assertEquals(ReviewErrorCode.PLAY_STORE_NOT_FOUND, reviewFailure()?.errorCode)
        } finally {
            Timber.uproot(log)
            Errors.isTest = false
        }
    }
}
