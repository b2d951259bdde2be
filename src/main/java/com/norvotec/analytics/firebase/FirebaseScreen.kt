package com.norvotec.analytics.firebase

/**
 * A screen reported to Firebase Analytics; name is the screen_name sent.
 */
sealed class FirebaseScreen(val name: String) {
    object Cart : FirebaseScreen("Cart")

    class Custom(name: String) : FirebaseScreen(name)
}
