/*
 * Empty interface with no members, used only as a type tag.
 */
package com.melnolor.checkout.overview;

public interface OverviewState {}
