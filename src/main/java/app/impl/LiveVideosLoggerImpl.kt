/*
 * Keeps a text log in the app's files directory, appending to it and deleting it on IO coroutines,
 * and hands out its FileBundle to readers. One mutex serializes appends, deletes and bundle reads,
 * and log and clear return before their file work runs.
 */
package app.impl

import android.app.Application
import app.contract.FileBundleStore
import com.welteza.app.model.FileBundle
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LiveVideosLoggerImpl(application: Application) : FileBundleStore, CoroutineScope {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope, so later calls
     * still launch.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    private val mutex = Mutex()
    private val logBundle = FileBundle(
        file = File(application.filesDir, "live_videos_log.txt"),
        name = "live_videos_log.txt",
        mimeType = "text/plain"
    )

    init {
        // Each instance starts with an empty log.
        if (logBundle.file.exists()) logBundle.file.delete()
    }

    override suspend fun loadFileBundle(): FileBundle {
        return mutex.withLock { logBundle }
    }

    override fun clear() {
        launch {
            // IO errors are swallowed here, so a failed delete is silently dropped.
            runCatching {
                mutex.withLock {
                    if (logBundle.file.exists()) logBundle.file.delete()
                }
            }
        }
    }

    override fun log(message: String) {
        launch {
            runCatching {
                mutex.withLock {
                    // Appends the message without adding a newline, so callers must supply their
                    // own separators.
                    logBundle.file.appendText(message, Charsets.UTF_8)
                }
            }
        }
    }
}
