package com.melnolor

private fun dismissArrivalMessage(that: MainActivity) {
    val message = that.userSessionState.value
    // Only a message whose canDismiss is false stays shown.
    if (message?.canDismiss != false) {
        that.userSessionState.i(null)
    }
    that.customerManager.value.resumed = true
}
