/*
 * Reports the progress of a postcode lookup: it started, it found a postcode, or it failed.
 */
package com.melnolor.location

interface AddressCallbacks {

    fun onStartedFindingPostCode()
    fun onDidFindPostCode(postcode: String)
    fun onFailedToFindPostCode()

}
