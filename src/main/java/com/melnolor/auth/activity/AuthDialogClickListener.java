/*
 * Listens for dialog clicks with a kind chosen at construction. Every branch of onClick, the
 * default included, returns at once without touching the dialog or the button.
 */
package com.melnolor.auth.activity;

import android.content.DialogInterface;


public final class AuthDialogClickListener implements DialogInterface.OnClickListener {
    @Override  // android.content.DialogInterface$OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch(this.kind) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            default: {
                return;
            }
        }
    }

    private final void handleDialogClick(DialogInterface dialog, int button) {
    }

    /**
     * Read only by the switch in onClick; any value, known or not, has the same effect.
     */
    public final int kind;

    public AuthDialogClickListener(int kind) {
        this.kind = kind;
    }
}
