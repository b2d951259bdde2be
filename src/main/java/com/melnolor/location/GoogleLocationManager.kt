/*
 * Turns the device's location into a postcode lookup. The manager is bound to an Activity,
 * subscribes to fused location updates in onStart when a location permission is granted, and
 * caches the newest fix. fetchLastKnownLocation either sends the cached fix straight to
 * FetchAddressIntentService, or flags a pending request and restarts updates so that the next fix
 * is sent. The service replies through AddressResultReceiver on the main looper, which reports the
 * postcode or a failure to the optional AddressCallbacks. bindActivity must come before onStart,
 * onStop and fetchLastKnownLocation, because all three need the bound context and provider.
 */
package com.melnolor.location

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import timber.log.Timber

/**
 * Request code attached to the permission request made by fetchLastKnownLocation.
 */
private const val PERMISSIONS_REQUEST_LOCATION_WORK = 102

class GoogleLocationManager {

    /**
     * Holds the bound Activity, and is null outside the bindActivity to unbindActivity window.
     * Reading assertedContext while it is null throws IllegalArgumentException.
     */
    private var context: Activity? = null
    private var addressCallbacks: AddressCallbacks? = null
    private var locationProvider: FusedLocationProviderClient? = null
    /**
     * Set when a fetch finds no cached fix. The next location result clears it and starts exactly
     * one lookup.
     */
    private var hasRequestedLocation: Boolean = false

    /**
     * Becomes true once onStart has subscribed to updates. While it is false,
     * fetchLastKnownLocation asks for the location permissions first.
     */
    private var hasSuccessfullyRequestedUpdates = false
    /**
     * Newest fix from the callback. It is not cleared by onStop or unbindActivity, so later
     * fetches reuse it without waiting for a new update.
     */
    private var cachedLocation: Location? = null

    /**
     * Android lifecycle contract states context is only required during activity active window
     */
    private val assertedContext
        get() = requireNotNull(context)
    private val assertedLocationProvider
        get() = requireNotNull(locationProvider)

    fun bindActivity(context: Activity) {
        this.context = context
        locationProvider = LocationServices.getFusedLocationProviderClient(context)
    }

    /**
     * State is cleared only for the same Activity instance, so a late unbind from an old Activity
     * leaves a newer binding intact.
     */
    fun unbindActivity(context: Activity) {
        if (this.context == context) {
            this.context = null
            locationProvider = null
        }
    }

    /**
     * This callback is optional
     * it simply allows for state management
     */
    fun setAddressCallback(addressCallbacks: AddressCallbacks?) {
        this.addressCallbacks = addressCallbacks
    }

    private val callback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // The last entry of the delivered batch is taken as the current fix.
            cachedLocation = locationResult.locations.last()

            Timber.tag("LOCATION").d("Found location:${cachedLocation?.toString() ?: "None"}")

            // Only a pending fetch starts a lookup. Routine periodic updates only refresh the
            // cache.
            if (hasRequestedLocation) {
                startIntentService(cachedLocation)
                hasRequestedLocation = false
            }
        }
    }

    fun onStart() {
        // Location updates are only requested when a location permission is granted.
        val mLocationRequest = createLocationRequest()

        // Either the fine or the coarse permission is enough. If neither is granted, no updates
        // are requested.
        val mayHavePermission =
            ActivityCompat.checkSelfPermission(
                assertedContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(
                    assertedContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED

        if (mayHavePermission) {
            Timber.tag("LOCATION").d("Connected to Google")
            assertedLocationProvider.requestLocationUpdates(
                mLocationRequest,
                callback,
                null
            )
            hasSuccessfullyRequestedUpdates = true
        }
    }

    fun onStop() {
        // Needs a bound provider, so it must run before unbindActivity.
        assertedLocationProvider.removeLocationUpdates(callback)
    }

    fun fetchLastKnownLocation() {
        if (!hasSuccessfullyRequestedUpdates) {
            ActivityCompat.requestPermissions(
                assertedContext,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                PERMISSIONS_REQUEST_LOCATION_WORK
            )
        }

        // A cached fix is used at once, and the early return skips restarting updates.
        cachedLocation?.let { location ->
            startIntentService(location)
            return
        }

        // With no cached fix, the request is flagged first, then updates are resubscribed, so the
        // next fix reaches the callback and starts the lookup.
        hasRequestedLocation = true
        this.onStop()
        this.onStart()
    }

    /**
     * Creates a [LocationRequest] object and sets its parameters.
     */
    private fun createLocationRequest(): LocationRequest {
        return LocationRequest.create().apply {
            // 60000 ms asks for a fix about once a minute, at a priority that favours battery over
            // accuracy.
            interval = 60000L
            priority = LocationRequest.PRIORITY_LOW_POWER
        }
    }

    private inner class AddressResultReceiver internal constructor(handler: Handler?) : ResultReceiver(handler) {

        override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
            val postcode = resultData.getString("com.google.android.gms.location.sample.locationaddress.RESULT_DATA_KEY")
            // Success needs result code 0 and a postcode string. Any other code, or a missing
            // string, is reported as a failure.
            if (resultCode == 0 && postcode != null) {
                Timber.tag("LOCATION").d(postcode)
                addressCallbacks?.onDidFindPostCode(postcode)
            } else {
                addressCallbacks?.onFailedToFindPostCode()
            }
        }
    }

    /**
     * Starts an intent service to start processing the users postcode
     */
    private fun startIntentService(location: Location?) {

        Timber.tag("LOCATION").d("Start intent service")

        if (location != null) {
            Timber.tag("LOCATION").d(location.toString())
            // Using a main-looper handler makes onReceiveResult, and so the callbacks, run on the
            // main thread.
            val mResultReceiver = AddressResultReceiver(Handler(Looper.getMainLooper()))

            val intent = Intent(this.context, FetchAddressIntentService::class.java).apply {
                // Pass the result receiver as an extra to the service.
                putExtra("com.google.android.gms.location.sample.locationaddress.RECEIVER", mResultReceiver)

                // Pass the location data as an extra to the service.
                putExtra("com.google.android.gms.location.sample.locationaddress.LOCATION_DATA_EXTRA", location)
            }

            // Start the service.
            assertedContext.startService(intent)
        } else {
            // A null location reports a failure directly, without starting the service.
            addressCallbacks?.onFailedToFindPostCode()
        }
    }
}
