/*
 * A marker interface with no methods or constants.
 */
package com.melnolor.video;

public interface VideoPlayerMarker {
}
