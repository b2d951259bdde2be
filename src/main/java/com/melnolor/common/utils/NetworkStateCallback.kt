/*
 * Posts true to NetworkLiveData when a network becomes available and false when one is lost.
 * postValue is used because these callbacks may arrive off the main thread.
 */
package com.melnolor.common.utils

import android.net.ConnectivityManager
import android.net.Network

/**
 * Callback triggered by the default [android.net.ConnectivityManager] network
 * change events.
 */
class NetworkStateCallback(private val networkLiveData: NetworkLiveData) :
    ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        networkLiveData.postValue(true)
    }

    override fun onLost(network: Network) {
        networkLiveData.postValue(false)
    }
}
