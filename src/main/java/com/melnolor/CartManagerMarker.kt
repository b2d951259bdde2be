package com.melnolor

/** Marker type the app module binds to its cart manager (CartManagerImpl). */
interface CartManagerMarker
