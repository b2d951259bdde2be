package com.melnolor.app

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager

/**
 * The application Robolectric runs in place of MelnolorApp (its "Test" prefix rule). Android
 * starts the manifest's content providers (Firebase's, Picasso's) before Application.onCreate;
 * Robolectric does not, so this does that one step, and nothing else, first.
 */
class TestMelnolorApp : MelnolorApp() {
    // Android hands out this application as the application context; this early it is not set yet.
    override fun getApplicationContext(): Context = super.getApplicationContext() ?: this

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, it)
        }
    }
}
