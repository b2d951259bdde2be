package com.melnolor.app

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import com.melnolor.BuildConfig
import com.melnolor.Screens
import com.norvotec.api.Environment
import com.norvotec.api.createMoshi
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** S3: the dev environment switch starts on the configured environment and keeps a choice for the next start. */
@RunWith(AndroidJUnit4::class)
class DevEnvironmentProviderTest {
    companion object {
        // The app reads the base URL once per run: the stand-in's address is set before the first app starts.
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    @After
    fun tearDown() = Screens.stopApp()

    @Test
    fun theChosenEnvironmentIsKeptForTheNextStart() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals(BuildConfig.PROD_ENV, DevEnvironmentProvider(app, createMoshi()).environmentState.value)
        DevEnvironmentProvider(app, createMoshi()).setEnvironment(Environment.TEST)
        assertEquals(Environment.TEST, DevEnvironmentProvider(app, createMoshi()).environmentState.value)
    }
}
