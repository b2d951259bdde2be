/*
 * Marker interface with no members, implemented by ReviewCount.
 */
package com.melnolor.products.reviews;

public interface ReviewItem   { }
