/*
 * Supplies a single shared, field-free TrackItemBase subtype created at class load.
 */
package com.melnolor.orderhistory.track;

public final class TrackEmptyItem extends TrackItemBase {
    public static final TrackEmptyItem instance;

    static {
        instance = new TrackEmptyItem();
    }
}
