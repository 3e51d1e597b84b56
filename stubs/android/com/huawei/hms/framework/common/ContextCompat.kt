// Stand-in for HMS's ContextCompat (the HMS SDK is not served): the system-service lookup, handed
// on to the context.
package com.huawei.hms.framework.common

import android.content.Context

object ContextCompat {
    @JvmStatic
    fun getSystemService(context: Context, name: String): Any? = context.getSystemService(name)
}
