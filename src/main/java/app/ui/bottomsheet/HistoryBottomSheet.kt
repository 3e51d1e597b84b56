/*
 * Bottom sheet base with fixed setup: the sheet background is made transparent and the behavior
 * state is set to 3. It also offers a helper that opens history and dismisses the sheet.
 */
package app.ui.bottomsheet

import android.graphics.Color
import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.model.navCmd.HistoryNavCmd
import app.uicore.BaseBottomSheetDialog

abstract class HistoryBottomSheet<T : ViewBinding> : BaseBottomSheetDialog<T>() {

    /**
     * Final, so subclasses cannot change this setup.
     */
    final override fun onBottomSheetViewCreated(bottomSheetView: View, bottomSheetBehavior: BottomSheetBehavior<*>) {
        // hide the sheet's own background
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        bottomSheetBehavior.state = 3
    }

    fun openHistoryAndDismiss() {
        HistoryNavCmd().execute(activity)
        // Dismisses even after the host's state has been saved, instead of throwing.
        dismissAllowingStateLoss()
    }
}
