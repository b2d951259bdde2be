/*
 * Declares an empty abstract base type that TrackEmptyItem extends.
 */
package com.melnolor.orderhistory.track;

public abstract class TrackItemBase {
}
