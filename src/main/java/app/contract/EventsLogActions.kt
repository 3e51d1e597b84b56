/*
 * Holds the navigation pipeline and events report that other actions read through this owner, plus
 * a background scope on which deleting the events log is launched and not awaited.
 */
package app.contract

import app.impl.NavCmdPipeline
import app.analytics3.LocalEventsReport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class EventsLogActions(
    val navCmdPipeline: NavCmdPipeline,
    val localEventsReport: LocalEventsReport,
) : CoroutineScope {

    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope, so later deletions can
     * still start.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()

    /** Deletes the events log in the background. */
    fun deleteEvents() {
        launch { localEventsReport.deleteFileBundle() }
    }
}
