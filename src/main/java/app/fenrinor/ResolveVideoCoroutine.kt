/*
 * Encodes the item's bitmap and buffer into both a GIF and an MP4 bundle in one call, publishing
 * throttled progress, then saves or shares the bundle that the encoder returns. loadingState moves
 * from LOADING to LOADED_START only once the chosen action's work succeeds. On success, item.key()
 * joins itemsHistory and the command is stored in pendingNavCmd but not dispatched here. Any
 * failure other than a cause-less CancellationException triggers reportError.
 */
package app.fenrinor

import com.welteza.app.model.FileBundle
import com.welteza.app.model.navCmd.ShareFileNavCmd
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class ResolveVideoCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: FenriNorPreviewViewModel,
    private val item: FenriNorPreviewViewModel.VideoItem
) {
    fun resolve() {
        val fenriNorFiles = viewModel.fenriNorFiles
        runCatching {
            viewModel.loadingState.value = MatchTab.LOADING
            viewModel.progress.value = 0
            // Starts just before encoding, so the first update is published only after more than
            // 80 ms have passed. With callbacks every 10 ms, about one in nine is published.
            var lastUpdate = System.currentTimeMillis()

            val gifFile = fenriNorFiles.createGifBundle()
            val mp4File = FileBundle(
                file = File(fenriNorFiles.application.filesDir, fenriNorFiles.mp4Name),
                name = fenriNorFiles.mp4Name,
                mimeType = "video/mp4"
            )

            // The bundle the encoder returns, not gifFile or mp4File directly, is what gets saved
            // or shared.
            val resultBundle = viewModel.gifVideoEncoder.value.encodeGifAndVideo(
                bitmap = item.bitmap,
                byteBuffer = item.buffer,
                gifFileBundle = gifFile,
                videoFileBundle = mp4File,
                progressListener = { p ->
                    // Throttle progress updates to at most one per 80 ms
                    val now = System.currentTimeMillis()
                    if (now - lastUpdate > 80) {
                        viewModel.progress.value = p
                        lastUpdate = System.currentTimeMillis()
                    }
                }
            )

            when (item.action) {
                FenriNorPreviewViewModel.ShareAction.SAVE -> {
                    // If saveToDownloads throws, loadingState stays LOADING and the error is reported.
                    viewModel.fileHandler.saveToDownloads(resultBundle)
                    viewModel.loadingState.value = MatchTab.LOADED_START
                    viewModel.defaultNavCmd
                }

                FenriNorPreviewViewModel.ShareAction.SHARE -> {
                    viewModel.loadingState.value = MatchTab.LOADED_START
                    ShareFileNavCmd(
                        extraText = viewModel.snapshot?.text,
                        fileBundle = resultBundle,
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
