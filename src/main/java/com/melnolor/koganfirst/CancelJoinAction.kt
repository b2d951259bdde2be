/*
 * Closes the join activity and reports a cancelled result to whichever screen launched it.
 */
package com.melnolor.koganfirst

import android.app.Activity

internal class CancelJoinAction (private val activity: JoinMelnolorFirstActivity) : () -> Unit {

    override fun invoke() {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
