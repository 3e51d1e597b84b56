// Stand-in for Firebase Crashlytics (not served; a crash-reporting service is not rebuilt): takes the app's calls
// and sends nothing anywhere.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    fun recordException(throwable: Throwable) = Unit
    fun setCustomKey(key: String, value: String) = Unit
    fun setUserId(id: String) = Unit

    companion object {
        private val instance = FirebaseCrashlytics()
        @JvmStatic fun getInstance(): FirebaseCrashlytics = instance
    }
}
