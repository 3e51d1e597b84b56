/*
 * Runnable that sets the sheet's peek height to the view's measured height; before the view is
 * measured, that height is 0.
 */
package app.history.details

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetHeightUpdater(
    private val sheetView: View,
    private val behavior: BottomSheetBehavior<*>
) : Runnable {

    override fun run() {
        behavior.peekHeight = sheetView.measuredHeight
    }
}
