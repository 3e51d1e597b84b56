/*
 * Gives an AlertDialog's window the width of R.dimen.dialog_width in pixels and a wrap-content
 * height, through the static applyDialogWidth.
 */
package app.util

import android.app.AlertDialog
import android.view.ViewGroup
import com.welteza.app.bet.R
import java.util.HashMap

class DialogWindowHelper : vb.a_2 {

    private val widthById: MutableMap<Int, Int> = HashMap()
    private val heightById: MutableMap<Int, Int> = HashMap()

    companion object {
        @JvmStatic
        fun applyDialogWidth(
            dialog: AlertDialog,
        ) {
            val context = dialog.context
            // A dialog without a window is left as it is.
            dialog.window?.setLayout(
                context.resources.getDimensionPixelSize(R.dimen.dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
