// Stand-in for an obfuscated flag holder of Google's measurement (analytics) SDK, which is not rebuilt
// (see w8/a1_2.kt): b is its shared instance, a the supplier of its flags, and each flag is off.
package com.google.android.gms.internal.measurement

class lb_2 {
    @JvmField
    val a = Supplier()

    class Supplier {
        fun c(): Flags = Flags()
    }

    class Flags {
        fun e(): Boolean = false
    }

    companion object {
        @JvmField
        val b = lb_2()
    }
}
