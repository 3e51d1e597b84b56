// Stand-in for Firebase Cloud Messaging's token source (Firebase is not served; a push service is
// not rebuilt). No FCM server hands out a registration token, so the token task fails at once and
// the caller keeps its cached token.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging private constructor() {

    val token: Task<String> get() = Tasks.forException(IllegalStateException("no FCM service"))

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
