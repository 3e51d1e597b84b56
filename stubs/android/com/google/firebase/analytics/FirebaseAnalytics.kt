// Stand-in for Firebase Analytics (not served; an analytics service is not rebuilt): takes the app's calls and
// sends nothing anywhere.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) = Unit
    fun setUserId(id: String?) = Unit
    fun setUserProperty(name: String, value: String?) = Unit

    companion object {
        private val instance = FirebaseAnalytics()
        @JvmStatic fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
