/*
 * Runnable that dispatches on type. Type 0 delivers a Typeface to a FontLoader.Callback; any other
 * value passes a View's measured height to BottomSheetBehavior.I.
 */
package app.ui.tasks

import android.graphics.Typeface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.Runnable

class DeferredAction(
    private val type: Int,
    private val target: Any,
    private val argument: Any,
) : Runnable {
    override fun run() {
        // target and argument must match type, otherwise the casts throw ClassCastException when
        // run.
        when (type) {
            0 -> {
                (target as FontLoader.Callback).onFontLoaded(argument as Typeface)
            }
            else -> {
                (target as BottomSheetBehavior<*>)
                    .I((argument as View).measuredHeight)
            }
        }
    }
}
