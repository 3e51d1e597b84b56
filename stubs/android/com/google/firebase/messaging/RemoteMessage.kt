// Stand-in for Firebase Cloud Messaging's RemoteMessage (not served; a push service is not rebuilt): a plain
// holder of a push's data and notification, so the app's push handling can run on a message it is given.
package com.google.firebase.messaging

import android.net.Uri

class RemoteMessage(
    val data: MutableMap<String, String>,
    val notification: Notification? = null,
) {
    class Notification(val title: String?, val body: String?, val link: Uri? = null)
}
