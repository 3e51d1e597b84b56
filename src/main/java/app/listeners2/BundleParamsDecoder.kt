/*
 * Rebuilds an object from a Bundle, reading each field with a fallback taken from a shared default
 * instance. It also tells a SwipeRefreshLayout that its child can never scroll up.
 */
package app.listeners2

import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.exoplayer2.q_2
import playback.Checks

class BundleParamsDecoder : com.google.android.exoplayer2.f_2.a_2, SwipeRefreshLayout.OnChildScrollUpCallback {
    override fun canChildScrollUp(parent: SwipeRefreshLayout, child: View?): Boolean {
        // Returning false lets a pull-down start a refresh whatever the child's scroll position.
        return false
    }

    override fun c(bundle: Bundle): com.google.android.exoplayer2.f_2 {
        return q_2.d_2(
            q_2.c_2.a_2().run {
                val k = q_2.c_2.f
                val l = bundle.getLong(q_2.c_2.g, k.a)
                // Values outside range are rejected by these checks instead of being stored. The
                // first long must be non-negative, and the second must be non-negative or
                // Long.MIN_VALUE, so -5 is rejected for both.
                Checks.checkArgument(l >= 0)
                a = l
                val i = bundle.getLong(q_2.c_2.h, k.b)
                Checks.checkArgument(i == Long.MIN_VALUE || i >= 0)
                b = i
                c = bundle.getBoolean(q_2.c_2.i, k.c)
                d = bundle.getBoolean(q_2.c_2.j, k.d)
                e = bundle.getBoolean(q_2.c_2.k, k.e)
                this
            }
        )
    }
}
