/*
 * Callbacks for an update's success or failure message, plus a visibility flag.
 */
package com.melnolor.warranty

interface ExtendedWarrantyCallback {
    fun updateSuccess()
    fun updateFailed(errorMsg: String)

    val isCallbackStillVisible: Boolean
}
