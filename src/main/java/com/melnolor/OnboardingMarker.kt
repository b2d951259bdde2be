package com.melnolor

/** Marker type the app module binds to its OnboardingManager. */
interface OnboardingMarker
