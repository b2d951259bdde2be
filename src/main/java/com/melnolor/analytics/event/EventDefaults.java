/*
 * Holds one shared constant, a default priority of zero, for implementers to use.
 */
package com.melnolor.analytics.event;

public interface EventDefaults {
    static final int DEFAULT_PRIORITY = 0;
}
