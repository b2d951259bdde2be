package com.melnolor

private suspend fun redirectAfterAuth(redirectUrl: String?, that: MainActivity) {
    // A null redirect URL does nothing; no deep link is handled.
    redirectUrl?.let {
        that.bottomNavController.handleDeepLink(it)
    }
}
