package app.timefilter.ui

import com.google.android.gms.internal.measurement.aa_2
import w8.a1_2
import w8.c1_2

class DefaultTimeFilterSource : a1_2 {

    override fun c(): Any? {
        // Reading the field makes sure c1_2 is initialized first.
        c1_2.a
        return aa_2.b.c().f()
    }

    companion object {
        /**
         * c() reads no instance state, so this shared instance behaves like any other.
         */
        @JvmField
        val instance = DefaultTimeFilterSource()
    }
}
