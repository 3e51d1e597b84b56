/*
 * When the dialog is shown, finds the sheet view and its BottomSheetBehavior and hands both to the
 * fragment. If the fragment's dialog is not a BottomSheetDialog, or the sheet view is missing,
 * nothing is called.
 */
package app.uicore

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welteza.app.bet.R

class BottomSheetShowListener(private val fragment: BaseBottomSheetDialog<*>) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        (fragment.dialog as? BottomSheetDialog)?.let { dialog ->
            dialog.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                val behavior = BottomSheetBehavior.from(bottomSheet)
                fragment.onBottomSheetViewCreated(bottomSheet, behavior)
            }
        }
    }
}
