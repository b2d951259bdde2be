/*
 * Reverse-geocodes a Location taken from the intent and sends the postal code of the first address
 * back through the ResultReceiver in the same intent. Result code 0 carries the postal code, and
 * result code 1 carries an error message. Both use the same bundle key. IntentService runs
 * onHandleIntent on a worker thread, one intent at a time.
 */
package com.melnolor.location

import android.app.IntentService
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.ResultReceiver
import androidx.core.content.IntentCompat
import com.melnolor.R
import timber.log.Timber
import java.io.IOException
import java.util.Locale

internal class FetchAddressIntentService:IntentService("FetchAddressIntentService"){

    /**
     * Replaced with the receiver from each new intent.
     */
    private var resultReceiver:ResultReceiver?=null
    protected override fun onHandleIntent(intent:Intent?){

        val geocoder=Geocoder(this,Locale.getDefault())
        var errorMessage=""

        // Both extras are read with the keys from the companion. A null intent leaves both values
        // null.
        val location:Location?=intent?.let{IntentCompat.getParcelableExtra(it,Companion.locationDataExtra,Location::class.java) as Location?}
        resultReceiver=intent?.let{IntentCompat.getParcelableExtra(it,Companion.receiverTag,ResultReceiver::class.java) as ResultReceiver?}

        // Without a location the method returns and nothing is sent to the receiver.
        if (location==null){
            return
        }


        var addresses:List<Address>?=null

        try{
            // Asks for at most one result; only the first address is used.
            addresses=geocoder.getFromLocation(location.latitude,location.longitude,1)
        }catch(ioException:IOException){
            errorMessage=getString(R.string.address_service_network)
            Timber.e(ioException,errorMessage)
        }catch(illegalArgumentException:IllegalArgumentException){
            errorMessage=getString(R.string.invalid_lat_long)
            Timber.e(illegalArgumentException,"$errorMessage. Latitude = ${location.latitude}, Longitude = ${location.longitude}")
        }
        // Both an exception and an empty result land here. The message is still empty only when no
        // exception occurred, e.g. no match gives unknown_address.
        if (addresses.isNullOrEmpty()){
            if (errorMessage.isEmpty()){
                errorMessage=getString(R.string.unknown_address)
                Timber.e(errorMessage)
            }
            val bundle=Bundle()
            bundle.putString(Companion.resultDataKey,errorMessage)
            // The intent must carry a receiver, because !! here and in the success branch throws
            // if it is missing.
            resultReceiver!!.send(1,bundle)
        }else{
            val address=addresses.first()
            Timber.i(getString(R.string.addres_found))
            val bundle=Bundle()
            // A found address with no postal code still reports code 0, with an empty string.
            bundle.putString(Companion.resultDataKey,address.postalCode?:"")
            resultReceiver!!.send(0,bundle)
        }
    }


    /**
     * Senders must use these exact keys when building the intent.
     */
    private companion object{
        private const val resultDataKey="com.google.android.gms.location.sample.locationaddress.RESULT_DATA_KEY"
        private const val locationDataExtra="com.google.android.gms.location.sample.locationaddress.LOCATION_DATA_EXTRA"
        private const val receiverTag="com.google.android.gms.location.sample.locationaddress.RECEIVER"
    }
}
