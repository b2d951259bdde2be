package com.melnolor.input

/** An event sent to a [MelnolorForm] through its events flow. */
enum class MelnolorFormEvent {

    /** Brings the first field with an error into view. */
    BringFirstErrorIntoView;
}
