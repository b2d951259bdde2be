/*
 * Static mutable state: a foreground flag starting false, an empty raw listener list and a null
 * active listener.
 */
package com.melnolor.utils;

import java.util.ArrayList;

public abstract class ForegroundTracker {
    public static boolean foreground = false;
    public static final ArrayList listeners = new ArrayList();
    public static KeyboardVisibilityListener activeListener = null;
}
