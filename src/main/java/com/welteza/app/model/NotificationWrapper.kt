/*
 * Read-only view of a notification with an optional title, body and link.
 */
package com.welteza.app.model

import android.net.Uri

interface NotificationWrapper {
    val title: String?
    val body: String?
    val link: Uri?
}
