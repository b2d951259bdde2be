/*
 * Interface with no members, used only as a type marker.
 */
package com.melnolor.data.local.prefs;

public interface PreferencesMarker {
}
