/*
 * Stand-in for Xiaomi's GetApps install-referrer client (com.miui.referrer:homereferrer), which no
 * registry here serves. The AppsFlyer SDK that BaseApplication starts links against it; on this
 * machine there is no GetApps store, so a connection reports the service as unavailable.
 */
package com.miui.referrer.api

import android.content.Context

class GetAppsReferrerClient private constructor() {

    fun startConnection(listener: GetAppsReferrerStateListener) {
        listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE)
    }

    fun isReady(): Boolean = false

    fun endConnection() {}

    fun getInstallReferrer(): GetAppsReferrerDetails =
        throw IllegalStateException("GetApps referrer service is not connected")

    class Builder internal constructor() {
        fun build(): GetAppsReferrerClient = GetAppsReferrerClient()
    }

    companion object {
        const val SERVICE_UNAVAILABLE = 1

        fun newBuilder(context: Context): Builder = Builder()
    }
}

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)
    fun onGetAppsServiceDisconnected()
}

class GetAppsReferrerDetails(
    private val referrer: String,
    private val clickSeconds: Long,
    private val installSeconds: Long,
    private val version: String,
) {
    fun getInstallReferrer(): String = referrer
    fun getReferrerClickTimestampSeconds(): Long = clickSeconds
    fun getInstallBeginTimestampSeconds(): Long = installSeconds
    fun getReferrerClickTimestampServerSeconds(): Long = clickSeconds
    fun getInstallBeginTimestampServerSeconds(): Long = installSeconds
    fun getInstallVersion(): String = version
}
