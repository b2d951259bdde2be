// Stand-in for FullStory's FSSessionData (com.fullstory:instrumentation-full), which no registry
// here serves: the data of a started recording session.
package com.fullstory

class FSSessionData(val currentSessionURL: String?)
