/*
 * A one-method contract: implementers answer onBackPressed with a boolean.
 */
package com.melnolor.utils;

public interface BackPressHandler {
    boolean onBackPressed();
}
