package startup

/** Marker type the app module builds at start (MelnolorMainActivityRedesign). */
interface StartupMarker
