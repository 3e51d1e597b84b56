/*
 * Click handler that ignores the clicked view and dismisses the dialog with
 * dismissAllowingStateLoss.
 */
package app.args.drive

import android.view.View

class DriveActivatedDismissAction(
    private val dialog: DriveActivatedDialog,
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        dialog.dismissAllowingStateLoss()
    }
}
