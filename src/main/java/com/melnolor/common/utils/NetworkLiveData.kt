package com.melnolor.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.MutableLiveData

/**
 * A [MutableLiveData] that emits `true` if there is an active network connection and `false` if there isn't
 * one.
 */
class NetworkLiveData(context: Context) : MutableLiveData<Boolean>() {
    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * The value is true until onActive() reads the real state.
     */
    init {
        postValue(true)
    }

    private val networkCallback = NetworkStateCallback(this)

    /**
     * A missing active network counts as offline.
     */
    override fun onActive() {
        postValue(connectivityManager.activeNetworkInfo?.isConnected ?: false)

        // registerDefaultNetworkCallback needs API 24; older versions register with a default
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
        }
    }

    /**
     * Must unregister the same instance registered in onActive().
     */
    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
