package com.melnolor.arrivalMessaging

import com.norvotec.model.message.AppArrivalMessage

// Keeps messages without a version code, or whose version code is at or below this build's.
class BuildVersionFilter(private val buildVersion: Int) : (AppArrivalMessage) -> Boolean {
    override fun invoke(it: AppArrivalMessage): Boolean {
        // With buildVersion 545, minCode 545 is kept, 546 is dropped and null is kept.
        return it.minAndroidVersionCode?.let { minCode ->
            minCode <= buildVersion
        } ?: true
    }
}
