/*
 * Deletes the owner's local events report bundle and shows a done or error toast through the
 * owner's navigation pipeline, chosen by the returned flag.
 */
package app.contract

import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.ToastNavCmd

class EventsLogDeleteSuspend(private val owner: EventsLogActions) {
    suspend fun delete() {
        try {
            val isSuccess = owner.localEventsReport.deleteFileBundle()

            if (isSuccess) {
                owner.navCmdPipeline.navigate(ToastNavCmd(R.string.done))
            } else {
                owner.navCmdPipeline.navigate(ToastNavCmd(R.string.error))
            }
        } catch (ex: Throwable) {
            return
        }
    }
}
