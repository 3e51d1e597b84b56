package app.contract

import app.impl.LoggerImpl
import app.impl.NavCmdPipeline
import app.livechat2.FlagsStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class AppCoroutineScope(
    internal val logger: AppLogger,
    private val flagsStorage: FlagsStorage,
    internal val navCmdPipeline: NavCmdPipeline,
) : CoroutineScope {
    /**
     * SupervisorJob keeps one failed child from cancelling its siblings or the scope; work runs on
     * Dispatchers.Default.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()

    /** Turns the global log on or off (the logging flag). */
    fun setEnabled(enabled: Boolean) = flagsStorage.setLogEnabled(enabled)
}

/** Deletes the global log: the file logger's bundle. */
suspend fun DeleteGlobalLogSuspendAction(scope: AppCoroutineScope) {
    (scope.logger as? LoggerImpl)?.deleteFileBundle()
}
