/*
 * Treats an editor action as consumed when a non-null key event has code 66 or the action id is 6.
 * Every other action returns false and is left to other handlers.
 */
package com.melnolor.auth;

import android.view.KeyEvent;
import android.widget.TextView;

public final class DoneActionListener implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Enter key or the IME "done" action
        return event != null && event.getKeyCode() == 66 || actionId == 6;
    }
}
