// Stand-in for Huawei Push Kit's RemoteMessage (HMS is not served; a push service is not rebuilt): a plain holder
// of a push's data and notification.
package com.huawei.hms.push

import android.net.Uri

class RemoteMessage(
    val dataOfMap: Map<String, String>,
    val notification: Notification,
) {
    class Notification(val title: String?, val body: String?, val link: Uri? = null)
}
