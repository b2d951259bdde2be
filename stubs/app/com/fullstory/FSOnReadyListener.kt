// Stand-in for FullStory's FSOnReadyListener (com.fullstory:instrumentation-full), which no
// registry here serves: called when a recording session starts.
package com.fullstory

fun interface FSOnReadyListener {
    fun onReady(data: FSSessionData?)
}
