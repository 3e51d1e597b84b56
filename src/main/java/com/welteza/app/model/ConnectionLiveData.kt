/*
 * Reports whether at least one internet-capable network is available while observed. onActive
 * resets the network set, posts false and registers a fresh callback whose onAvailable and onLost
 * keep the set current. onInactive unregisters that callback, so onActive must run before it.
 */
package com.welteza.app.model

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import androidx.lifecycle.LiveData

class ConnectionLiveData(
    context: Context
) : LiveData<Boolean>() {

    private val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val validNetworks = HashSet<Network>()
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    private fun createNetworkCallback() = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            validNetworks.add(network)
            notifyAboutChanges()
        }

        override fun onLost(network: Network) {
            validNetworks.remove(network)
            notifyAboutChanges()
        }
    }

    private fun notifyAboutChanges() {
        // Uses postValue because the callbacks may arrive off the main thread.
        postValue(validNetworks.isNotEmpty())
    }

    override fun onActive() {
        // Each active period starts from false, and networks that are still up are added back as
        // the callback reports them.
        validNetworks.clear()
        notifyAboutChanges()
        networkCallback = createNetworkCallback()
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        cm.registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun onInactive() {
        cm.unregisterNetworkCallback(networkCallback)
    }
}
