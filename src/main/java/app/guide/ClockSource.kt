/*
 * Serves as the error-reporting clock, giving uptime since boot rather than wall-clock time, and
 * holds shared ZigZag decoding helpers.
 */
package app.guide

import android.os.SystemClock
import com.google.android.gms.internal.measurement.na_2
import io.sentry.transport.ICurrentDateProvider
import w8.a1_2
import w8.c1_2

class ClockSource : ICurrentDateProvider, a1_2 {

    companion object {
        val DEFAULT = ClockSource()

        val ALTERNATE = ClockSource()

        /**
         * Maps ZigZag codes back to signed values: 4 gives 2 xor 0 = 2, and 3 gives 1 xor -1 = -2.
         */
        fun decodeZigZagInt(value: Int): Int = value ushr 1 xor -(value and 1)
        fun decodeZigZagLong(value: Long): Long = value ushr 1 xor -(value and 1L)
    }

    final override fun getCurrentTimeMillis(): Long =
        SystemClock.uptimeMillis()

    final override fun c(): Any {
        val list = c1_2.a
        return na_2.b.c().E().toInt()
    }
}
