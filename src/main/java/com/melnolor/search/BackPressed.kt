package com.melnolor.search

/**
 * Navigation action for the search screen's back button; SearchEventCollector turns it into navigateBack.
 */
object BackPressed : SearchResultMarker
