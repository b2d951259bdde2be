/*
 * Turns an update failure into a toast. For HTTP errors, it parses the error body with the owner's
 * Moshi into an update response and shows that response's error field. In all other cases it uses
 * the exception's localized message. The progress bar is hidden on every path.
 */
package com.melnolor.account

import android.view.View
import android.widget.Toast
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.norvotec.refactorresponse.RefactorUpdateQffResponse

class UpdateQffErrorHandler(private val owner: UpdateQFFNumberActivity) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // Non-HTTP errors, a missing response or a missing body all yield null here; string()
        // consumes the body, so it is read only once.
        val errorBody = (error as? HttpException)?.response()?.errorBody()?.string()
        val errorMessage = when {
            errorBody != null -> {
                val moshi = owner.moshi
                val adapter = moshi.adapter<RefactorUpdateQffResponse>(RefactorUpdateQffResponse::class.java)
                // A null parse result or a null errors field also falls back to localizedMessage.
                val responseBody = try { adapter.fromJson(errorBody) } catch (e: Exception) { null }
                responseBody?.error
            }
            else -> null
        }
        owner.binding.activityQffProgressBar.visibility = View.INVISIBLE
        Toast.makeText(owner, errorMessage ?: error.localizedMessage, Toast.LENGTH_LONG).show()
    }
}
