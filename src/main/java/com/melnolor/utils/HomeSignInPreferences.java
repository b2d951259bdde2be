/*
 * Reads one boolean from shared preferences once, at construction, and exposes it as a
 * MutableStateFlow. Later changes to the stored value are not read again by this class.
 */
package com.melnolor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class HomeSignInPreferences {
    public final Context context;
    public final MutableStateFlow homeSignInFlow;

    public HomeSignInPreferences(Context context) {
        this.context = context;
        // Mode 0 opens the private preferences file. A missing key returns the default false, so
        // the flow starts false on first use.
        SharedPreferences prefs = context.getSharedPreferences("com.melnolor.Melnolor.PREFERENCE_FILE_KEY", 0);
        this.homeSignInFlow = StateFlowKt.MutableStateFlow(prefs.getBoolean("com.melnolor.Melnolor.HOME_SIGN_IN_INTERACTION", false));
    }
}
