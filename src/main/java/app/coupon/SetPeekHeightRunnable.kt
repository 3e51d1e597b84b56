/*
 * Sets the bottom sheet's peek height to the view's measured height, so it must run after the view
 * is measured.
 */
package app.coupon

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class SetPeekHeightRunnable(
    private val bottomSheetView: View,
    private val bottomSheetBehavior: BottomSheetBehavior<out View>,
) : Runnable {
    override fun run() {
        bottomSheetBehavior.peekHeight = bottomSheetView.measuredHeight
    }
}
