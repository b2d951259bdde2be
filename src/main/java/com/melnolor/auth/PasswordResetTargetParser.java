/*
 * Turns a colon-separated string into a PasswordResetTarget, returning null for null input or for
 * any part count other than three.
 */
package com.melnolor.auth;

import java.util.List;

import kotlin.text.StringsKt;

import reporting.ErrorReporter;

public final class PasswordResetTargetParser {
    public static PasswordResetTarget parsePasswordResetTarget(String passwordTarget) {
        if(passwordTarget == null) {
            return null;
        }
        // Empty parts are kept, so "::" yields three empty strings and passes. Both "a:b" and
        // "a:b:c:d" are reported to ErrorReporter and rejected.
        List list = StringsKt.split(passwordTarget, new String[]{":"}, false, 0);
        if(list.size() != 3) {
            IllegalStateException details = new IllegalStateException("passwordTarget did not have 3 parts");
            ErrorReporter.getInstance().recordException(details);
            return null;
        }
        return new PasswordResetTarget(((String)list.get(0)), ((String)list.get(1)), ((String)list.get(2)));
    }
}
