package app.fenrinor

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.analytics3.CompositeReport
import app.belrirel.GifVideoEncoder
import app.belrirel.GifWatermarkEncoder
import app.image.ParserHub
import app.impl.NavCmdPipeline
import app.repository.impl.GifRepositoryImpl
import app.uicore.BaseViewModel
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.ToastNavCmd
import java.nio.ByteBuffer
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/** Progress in percent, as the video encoder reports it. */
typealias ResolveVideoProgressCallback = (Int) -> Unit

/** States of the share dialog; only LOADING lets the user pick a target. */
enum class MatchTab { LOADING, LOADED_START, LOADED_END, LOADING_STARTED_WITH_DELAY }

/**
 * The share dialog's view model: it renders the snapshot that FenriNorSnapshotHolder holds into a
 * PNG (no GIF chosen), a GIF or a video, then saves it to Downloads or shares it.
 */
class FenriNorPreviewViewModel(
    application: Application,
    parserHub: ParserHub,
    val analytics: CompositeReport,
    private val gifRepository: GifRepositoryImpl,
    val navCmdDispatcher: NavCmdPipeline,
) : BaseViewModel() {

    enum class ShareAction { SHARE, SAVE }

    open class Item(val bitmap: Bitmap, val action: ShareAction, val packageName: String?) {
        val title: String? = null

        fun key() = "${javaClass.simpleName}:$action:$packageName"
    }

    class ImageItem(bitmap: Bitmap, action: ShareAction, packageName: String?) : Item(bitmap, action, packageName)

    class GifItem(bitmap: Bitmap, val buffer: ByteBuffer, action: ShareAction, packageName: String?) :
        Item(bitmap, action, packageName)

    class VideoItem(bitmap: Bitmap, val buffer: ByteBuffer, action: ShareAction, packageName: String?) :
        Item(bitmap, action, packageName)

    internal val fenriNorFiles = FenriNorFiles(application)
    internal val fileHandler = DownloadSaver(application)
    internal val gifWatermarkEncoder = GifWatermarkEncoder(application, parserHub)
    internal val gifVideoEncoder = lazy { GifVideoEncoder(bottomModel, application, parserHub) }
    private val progressStates = ShareProgressStates(application)

    val snapshot: FenriNorSnapshotHolder.Snapshot? = FenriNorSnapshotHolder.current
    val defaultNavCmd: NavCmd = ToastNavCmd(R.string.done)
    val itemsHistory = mutableSetOf<String>()
    var pendingNavCmd: NavCmd? = null
    val navigator get() = navCmdDispatcher

    val loadingState = MutableStateFlow(MatchTab.LOADING)
    val progress = MutableStateFlow(0)
    val uiState: LiveData<MatchTab> = loadingState.asLiveData()
    internal val progressLabel: LiveData<ProgressLabel> = combine(progress, loadingState) { percent, state ->
        when {
            state == MatchTab.LOADED_START || state == MatchTab.LOADED_END -> progressStates.doneProgress
            percent <= 0 -> progressStates.zeroProgress
            percent >= 100 -> progressStates.fullProgress
            else -> ProgressLabel(percent, "$percent%")
        }
    }.asLiveData()

    init {
        // Once the loaded animation has ended, the closing animation starts; its end closes the
        // dialog and runs pendingNavCmd.
        launch {
            loadingState.collect {
                if (it == MatchTab.LOADED_END) {
                    delay(300)
                    loadingState.value = MatchTab.LOADING_STARTED_WITH_DELAY
                }
            }
        }
    }

    /** Without a snapshot there is nothing to share. Without a GIF buffer the still image goes. */
    fun share(actionType: ShareAction, packageName: String?, isVideo: Boolean) {
        val snapshot = snapshot ?: return
        val buffer = snapshot.buffer
        launch {
            when {
                buffer == null -> ResolveImageCoroutine(this, this@FenriNorPreviewViewModel,
                    ImageItem(snapshot.snapShot, actionType, packageName)).resolve()
                isVideo -> ResolveVideoCoroutine(this, this@FenriNorPreviewViewModel,
                    VideoItem(snapshot.snapShot, buffer, actionType, packageName)).resolve()
                else -> ResolveGifCoroutine(this, this@FenriNorPreviewViewModel,
                    GifItem(snapshot.snapShot, buffer, actionType, packageName)).resolve()
            }
            // The GIF library counts the GIF that went out with the picture.
            if (buffer != null) gifRepository.updateJalveDor(snapshot.emotion)
        }
    }

    fun reportError() {
        loadingState.value = MatchTab.LOADING
        showErrorDialog(R.string.error)
    }
}
