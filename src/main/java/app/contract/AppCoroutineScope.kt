package app.contract

import app.impl.NavCmdPipeline
import app.livechat2.FlagsStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class AppCoroutineScope(
    private val logger: AppLogger,
    private val flagsStorage: FlagsStorage,
    private val navCmdPipeline: NavCmdPipeline,
) : CoroutineScope {
    /**
     * SupervisorJob keeps one failed child from cancelling its siblings or the scope; work runs on
     * Dispatchers.Default.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()

}
