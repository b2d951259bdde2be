package com.melnolor.location

import com.google.android.gms.location.LocationResult
import logger.AppLogger

class LocationResultCallback(private val tracker:GoogleLocationManager):G3.b_2(){
    /**
     * Publishes the newest location in the batch. An empty batch sets both fields to null.
     */
    public override fun a(locationResult:LocationResult):Unit = with(tracker) {
        resultFlow.value=locationResult.locations.lastOrNull()
        lastLocation=locationResult.locations.lastOrNull()
        AppLogger.instance.tag("LOCATION").debug("Found location:${lastLocation?.toString()?:"None"}")
        // onLocationReceived fires once per request, then the flag is cleared.
        if (requestingLocation) {
            onLocationReceived(lastLocation)
            requestingLocation = false
        }
    }
}
