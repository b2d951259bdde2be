package com.melnolor.common.utils;

/** Marker interface. */
public interface CommonMarker {}
