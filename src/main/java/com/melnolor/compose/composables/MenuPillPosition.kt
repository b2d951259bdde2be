package com.melnolor.compose.composables

// Position of a menu pill.
enum class MenuPillPosition {
    /**
     * Declaration order sets the ordinals: START is 0, MIDDLE is 1, END is 2.
     */
    START,
    MIDDLE,
    END;
}
