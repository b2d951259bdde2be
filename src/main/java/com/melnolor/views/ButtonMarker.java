/*
 * An empty interface that carries no behaviour.
 */
package com.melnolor.views;

public interface ButtonMarker {
}
