// Stand-in for an obfuscated flag holder of Google's measurement (analytics) SDK, which is not rebuilt
// (see w8/a1_2.kt): b is its shared instance, c() its flags, and each numeric flag is 0.
package com.google.android.gms.internal.measurement

class na_2 {
    fun c(): Flags = Flags()

    class Flags {
        fun E(): Long = 0L
    }

    companion object {
        @JvmField
        val b = na_2()
    }
}
