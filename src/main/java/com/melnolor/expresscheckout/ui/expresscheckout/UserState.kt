package com.melnolor.expresscheckout.ui.expresscheckout

/**
 * Three fixed user states, with no data or behaviour on the constants.
 */
enum class UserState {
    GUEST,
    NEW,
    EXISTING
}
