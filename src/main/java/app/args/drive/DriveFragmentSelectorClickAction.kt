/*
 * Click handler that posts a navigation command opening a drawing selector. The selector is built
 * from the drive's winners table and lists every drawing there, plus the current and selected
 * ones.
 */
package app.args.drive

import android.view.View
import com.welteza.app.model.DrawingSelectorBundle
import com.welteza.app.model.navCmd.SelectorDialogNavCmd
import com.welteza.app.ui.welnoVan.DriveFragment

class DriveFragmentSelectorClickAction(
    private val fragment: DriveFragment
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        val viewModel = fragment.viewModel
        val drive = viewModel.driveRepository.drive

        // When the repository holds no drive, the click does nothing.
        if (drive != null) {
            val drawings = drive.winnersTable.drawingWithWinners.map { it.drawing }

            viewModel.postNavCommand(
                SelectorDialogNavCmd(
                    selectorBundle = DrawingSelectorBundle(
                        drawings = drawings,
                        currentDrawing = drive.winnersTable.let { it.currentDrawingWithWinners.drawing },
                        selectedDrawing = drive.winnersTable.let { it.selectedDrawingWithWinners.drawing },
                    )
                )
            )
        }
    }
}
