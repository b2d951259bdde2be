package com.melnolor.account

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnolor.MainActivity
import com.melnolor.R
import com.melnolor.Screens
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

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

    fun tap(activity: Activity, text: String) = Screens.click(activity, text)

    /** Types into the field labelled [label] (or showing it), once it shows. */
    fun type(activity: Activity, label: String, value: String) = Screens.type(activity, label, value)

    /** The alert dialog that the app shows next (waiting for it). */
    fun dialog(): AlertDialog {
        Screens.idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** The activity that [from] starts next, built as Android would start it. */
    fun <T : Activity> started(from: Activity, type: Class<T>): T {
        val started = Screens.startedActivity(from)
        assertTrue("started $started", type.isInstance(started))
        return type.cast(started)!!
    }
}
