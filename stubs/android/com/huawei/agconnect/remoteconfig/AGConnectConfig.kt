// Stand-in for Huawei AppGallery Connect Remote Configuration (not served; a remote service is not rebuilt):
// there is no AppGallery server, so fetch fails and only applied values are kept.
package com.huawei.agconnect.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class AGConnectConfig private constructor() {
    /** Fetched values, as the real SDK hands them to apply. */
    class ConfigValues(val values: Map<String, Any>)

    private val applied = LinkedHashMap<String, Any>()

    val mergedAll: Map<String, Any> get() = LinkedHashMap(applied)

    fun fetch(intervalSeconds: Long): Task<ConfigValues> =
        Tasks.forException(IllegalStateException("AppGallery Connect is not available in this build"))

    fun apply(values: ConfigValues?) {
        values?.let { applied.putAll(it.values) }
    }

    companion object {
        private val instance = AGConnectConfig()
        @JvmStatic fun getInstance(): AGConnectConfig = instance
    }
}
