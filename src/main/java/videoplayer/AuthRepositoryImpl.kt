package videoplayer

import app.contract.AppLogger
import app.contract.FileBundleStore
import app.uicore.BaseViewModel
import app.util.DateFormats
import com.welteza.app.model.navCmd.ShareFileNavCmd
import kotlinx.coroutines.launch
import java.text.DateFormat

/**
 * The video player's debug log: the log file its entries are written to, the app logger that
 * gets each message too, the time format of the entries, and sharing the file.
 */
class AuthRepositoryImpl(
    val logFile: FileBundleStore,
    private val appLogger: AppLogger,
) : BaseViewModel() {

    val dateFormat: DateFormat = DateFormats.createDateTimeFormat()

    fun logger(): AppLogger = appLogger

    fun shareDebugLog() {
        launch {
            postNavCommand(ShareFileNavCmd(fileBundle = logFile.loadFileBundle()))
        }
    }
}
