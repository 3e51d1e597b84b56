// Stand-in for an obfuscated flag holder of Google's measurement (analytics) SDK, which is not rebuilt
// (see w8/a1_2.kt): b is its shared instance, c() its flags, and each flag is off.
package com.google.android.gms.internal.measurement

class aa_2 {
    fun c(): Flags = Flags()

    class Flags {
        fun f(): Boolean = false
    }

    companion object {
        @JvmField
        val b = aa_2()
    }
}
