// Stand-in for Huawei AppGallery Connect's options (not served; its agconnect-services.json is not
// shipped): the options hold no values, so every key reads as null.
package com.huawei.agconnect

import android.content.Context

class AGConnectOptionsBuilder {

    fun build(context: Context): AGConnectOptions = AGConnectOptions()

    class AGConnectOptions {
        fun getString(path: String): String? = null
    }
}
