/*
 * Encodes the item's bitmap and buffer into a GIF from fenriNorFiles.createGifBundle, publishing
 * throttled progress, then either copies it to Downloads or builds a share command for it.
 * loadingState goes from LOADING to LOADED_START, and on success item.key() joins itemsHistory
 * while the command is stored in pendingNavCmd but not dispatched here. runCatching catches every
 * failure, and only a CancellationException with no cause skips reportError.
 */
package app.fenrinor

import com.welteza.app.model.navCmd.ShareFileNavCmd
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class ResolveGifCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: FenriNorPreviewViewModel,
    private val item: FenriNorPreviewViewModel.GifItem
) {
    fun resolve() {
        runCatching {
            viewModel.loadingState.value = MatchTab.LOADING
            viewModel.progress.value = 0
            // Taken before encoding starts, so callbacks in the first 80 ms are dropped: one at 50
            // ms is skipped, one at 81 ms is published.
            var lastUpdate = System.currentTimeMillis()

            val fileBundle = viewModel.fenriNorFiles.createGifBundle()

            viewModel.gifWatermarkEncoder.writeGif(
                bitmap = item.bitmap,
                byteBuffer = item.buffer,
                gifFileBundle = fileBundle,
                progressListener = { p ->
                    // Throttle progress updates to at most one per 80 ms
                    val now = System.currentTimeMillis()
                    if (now - lastUpdate > 80) {
                        viewModel.progress.value = p
                        lastUpdate = System.currentTimeMillis()
                    }
                }
            )

            // The when is the lambda's result, so the chosen branch's command arrives as cmd in
            // onSuccess.
            when (item.action) {
                FenriNorPreviewViewModel.ShareAction.SAVE -> {
                    viewModel.fileHandler.saveToDownloads(fileBundle)
                    // This runs only after saveToDownloads returns.
                    viewModel.loadingState.value = MatchTab.LOADED_START
                    viewModel.defaultNavCmd
                }

                FenriNorPreviewViewModel.ShareAction.SHARE -> {
                    viewModel.loadingState.value = MatchTab.LOADED_START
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
        }.onFailure { e ->
            if (e !is CancellationException || e.cause != null) {
                viewModel.reportError()
            }
        }
    }
}
