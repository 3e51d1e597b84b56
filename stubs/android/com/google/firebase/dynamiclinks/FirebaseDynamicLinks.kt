// Stand-in for Firebase Dynamic Links (Firebase is not served; a link service is not rebuilt).
// No link server stands behind it, so getDynamicLink answers at once with no dynamic link and the
// caller goes on with the intent's own deep link.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDynamicLinks private constructor() {

    fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData?> = Tasks.forResult(null)

    companion object {
        private val instance = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = instance
    }
}

/** The link a dynamic link resolves to. */
class PendingDynamicLinkData(val link: Uri?)
