/*
 * Copies the last location of each batch into the GoogleLocationManager's currentLocation and
 * lastLocation. When requestingLocation is set, it delivers that location once through
 * onLocationReceived and then clears the flag.
 */
package com.melnolor.location

import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationCallback
import timber.log.Timber

class LocationResultCallback(private val locationManager:GoogleLocationManager):LocationCallback(){
    public override fun onLocationResult(locationResult:LocationResult):Unit = with(locationManager) {
        // An empty batch sets both values to null.
        currentLocation.value=locationResult.locations.lastOrNull()
        lastLocation=locationResult.locations.lastOrNull()
        Timber.tag("LOCATION").d("Found location:${lastLocation?.toString()?:"None"}")
        if (requestingLocation) {
            onLocationReceived(lastLocation)
            requestingLocation = false
        }
    }
}
