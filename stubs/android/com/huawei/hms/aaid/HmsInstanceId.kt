// Stand-in for Huawei Mobile Services' push token source (not served; a push service is not
// rebuilt). No HMS core stands behind it, so no token is handed out.
package com.huawei.hms.aaid

import android.content.Context

class HmsInstanceId private constructor() {

    fun getToken(appId: String?, scope: String): String? = null

    companion object {
        @JvmStatic
        fun getInstance(context: Context): HmsInstanceId = HmsInstanceId()
    }
}
