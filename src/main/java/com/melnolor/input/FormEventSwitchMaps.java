/*
 * Maps MelnolorFormEvent ordinals to case numbers: BringFirstErrorIntoView becomes 1, and every
 * other constant stays 0.
 */
package com.melnolor.input;

public abstract class FormEventSwitchMaps {

    public static final int[] $SwitchMap$com$melnolor$input$MelnolorFormEvent;

    static {
        // One slot per enum constant, so any ordinal is a valid index and unset slots read as 0.
        int[] switchMap = new int[MelnolorFormEvent.values().length];
        try {
            switchMap[MelnolorFormEvent.BringFirstErrorIntoView.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; leave it unmapped.
        }
        $SwitchMap$com$melnolor$input$MelnolorFormEvent = switchMap;
    }
}
