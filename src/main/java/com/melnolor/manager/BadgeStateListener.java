/*
 * Declares an empty interface, so implementers take on no methods.
 */
package com.melnolor.manager;

public interface BadgeStateListener {
}
