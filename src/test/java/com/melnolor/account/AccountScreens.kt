package com.melnolor.account

import android.app.Activity
import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnolor.MainActivity
import com.melnolor.R
import com.melnolor.Screens
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The account tests' steps: sign in, open the account tab, tap and wait for what shows. */
internal object AccountScreens {
    /** Signs [email] in (when given) and opens the account tab of a new MainActivity. */
    fun openAccountTab(email: String?): MainActivity {
        if (email != null) Screens.signIn(email)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.accountFragment
        return activity
    }

    fun texts(activity: Activity) = Screens.visibleTexts(activity.window.decorView)

    fun waitFor(activity: Activity, text: String) {
        Screens.idleUntil { texts(activity).any { it == text } }
        assertTrue("$text not in ${texts(activity)}", text in texts(activity))
    }

    fun tap(activity: Activity, text: String) {
        waitFor(activity, text)
        assertTrue("$text not tappable", Screens.clickText(activity.window.decorView, text))
    }

    fun type(activity: Activity, label: String?, value: String) = Screens.typeInto(activity.window.decorView, label, value)

    /** The activity that [from] started last, built as Android would start it. */
    fun <T : Activity> started(from: Activity, type: Class<T>): T {
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertTrue("started ${intent.component}", intent.component?.className == type.name)
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
