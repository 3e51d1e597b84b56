/*
 * Posts navigation commands into the LiveData of a NavCommandHolder, which getFlow exposes. A
 * command can also be posted after a delay, run as a coroutine on the main dispatcher.
 */
package app.impl

import app.contract.NavCmdSink
import app.repository.impl.ReportKeyClearer
import app.ui.dialogs.NavCommandHolder
import com.welteza.app.model.navCmd.NavCmd
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class NavCmdPipeline : NavCmdSink, CoroutineScope {

    private val navCommands = NavCommandHolder()

    final override fun getFlow() = navCommands

    final override fun navigate(navCmd: NavCmd) {
        navCommands.navCommands.postValue(navCmd)
    }

    final override fun navigateDelayed(
        navCmd: NavCmd,
        duration: Long,
        callback: ReportKeyClearer?
    ) {
        // A zero or negative duration navigates and calls the callback at once, without launching
        // a coroutine.
        if (duration <= 0) {
            navigate(navCmd)
            callback?.invoke()
            return
        }
        launch {
            // runCatching swallows any failure from the delay, the navigation or the callback,
            // cancellation included.
            runCatching {
                delay(duration)
                navigate(navCmd)
                callback?.invoke()
            }
        }
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the rest of this scope.
     */
    final override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()
}
