/*
 * Declares nothing, so implementing it only marks a type.
 */
package com.melnolor.utils;

public interface UtilsMarker {
}
