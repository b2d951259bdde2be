package com.melnolor.arrivalMessaging

import com.norvotec.model.message.AppArrivalMessage

// Keeps messages without a version code, or whose version code is above this build's.
class BuildVersionFilter(private val buildVersion: Int) : (AppArrivalMessage) -> Boolean {
    override fun invoke(it: AppArrivalMessage): Boolean {
        // With buildVersion 545, minCode 546 is kept, 545 is dropped and null is kept.
        return it.minAndroidVersionCode?.let { minCode ->
            buildVersion < minCode
        } ?: true
    }
}
