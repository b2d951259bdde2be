package com.melnolor.list

/** Asks the product list screen to open its filter dialog. */
object ShowFilterEvent : BaseListMarker()

/** Asks the product list screen to close its filter dialog, if one is showing. */
object HideFilterEvent : BaseListMarker()
