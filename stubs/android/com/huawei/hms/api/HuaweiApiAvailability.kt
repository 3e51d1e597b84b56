// Stand-in for Huawei Mobile Services' HuaweiApiAvailability (the HMS SDK is not served): this build carries no
// HMS core, so it always answers "not available" (1); 0 would mean available.
package com.huawei.hms.api

import android.content.Context

class HuaweiApiAvailability private constructor() {
    fun isHuaweiMobileServicesAvailable(context: Context): Int = 1

    companion object {
        private val instance = HuaweiApiAvailability()
        @JvmStatic fun getInstance(): HuaweiApiAvailability = instance
    }
}
