/*
 * Handles the result of an authentication activity. On RESULT_OK it reads the REDIRECT_URL extra
 * and passes it to MainActivity.onAuthRedirect inside the activity's lifecycle scope.
 */
package com.melnolor

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class AuthActivityResultCallback(private val activity: Any?) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // The cast throws if the constructor argument is not a MainActivity, including when it is
        // null.
        val mainActivity = activity as MainActivity
        if (result.resultCode == Activity.RESULT_OK) {
            // This is null when the result has no intent, no extras or no such key, and it is
            // still forwarded.
            val redirectUrl = result.data?.extras?.getString("REDIRECT_URL")
            mainActivity.lifecycleScope.launch {
                mainActivity.onAuthRedirect(redirectUrl)
            }
        }
    }
}
