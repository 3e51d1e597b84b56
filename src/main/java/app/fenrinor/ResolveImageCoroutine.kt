/*
 * Writes the item's bitmap as a PNG into the app's files directory, then either copies it to
 * Downloads or builds a share command for it. Unlike the GIF and video paths, it leaves
 * loadingState and progress untouched and dispatches navigation itself: on success it records
 * item.key(), stores the command, dismisses the dialog and hands the command to navCmdDispatcher.
 * A CancellationException without a cause skips reportError.
 */
package app.fenrinor

import app.belrirel.BitmapFileSaver
import com.welteza.app.model.FileBundle
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import com.welteza.app.model.navCmd.ShareFileNavCmd
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class ResolveImageCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: FenriNorPreviewViewModel,
    private val item: FenriNorPreviewViewModel.ImageItem
) {
    fun resolve() {
        runCatching {
            val fileBundle = FileBundle(
                file = File(viewModel.fenriNorFiles.application.filesDir, viewModel.fenriNorFiles.pngName),
                name = viewModel.fenriNorFiles.pngName,
                mimeType = "image/png"
            )

            // The PNG has to be written here, before the when, because both branches pass
            // fileBundle on.
            BitmapFileSaver.saveBitmapAsPng(
                bitmap = item.bitmap,
                imageFileBundle = fileBundle
            )

            when (item.action) {
                FenriNorPreviewViewModel.ShareAction.SAVE -> {
                    viewModel.fileHandler.saveToDownloads(fileBundle)
                    viewModel.defaultNavCmd
                }

                FenriNorPreviewViewModel.ShareAction.SHARE -> {
                    ShareFileNavCmd(
                        extraText = viewModel.snapshot?.text,
                        fileBundle = fileBundle,
                        titleText = item.title,
                        directPackage = item.packageName
                    )
                }
            }
        }.onSuccess { cmd ->
            viewModel.itemsHistory.add(item.key())
            viewModel.pendingNavCmd = cmd

            // Close the dialog, then dispatch the pending navigation
            viewModel.navigate(DismissDialogNavCmd())
            // Reads pendingNavCmd back instead of using cmd, so nothing is dispatched if it is
            // null.
            viewModel.pendingNavCmd?.let { viewModel.navCmdDispatcher.navigate(it) }
        }.onFailure { e ->
            if (e !is CancellationException || e.cause != null) {
                viewModel.reportError()
            }
        }
    }
}
