/*
 * Reads the events file bundle through the owner's report and navigates to sharing it, or to a
 * toast when the report returns no bundle.
 */
package app.contract

import com.welteza.app.model.navCmd.ShareFileNavCmd
import com.welteza.app.model.navCmd.ToastNavCmd

internal class ShareFileAction(
    private val owner: EventsLogActions
) {

    suspend fun share() {
        // Any exception from the lookup or navigation is caught and discarded, so share returns
        // normally.
        runCatching {
            val fileBundle = owner.localEventsReport.getFileBundle()
            if (fileBundle != null) {
                owner.navCmdPipeline.navigate(
                    ShareFileNavCmd(fileBundle = fileBundle)
                )
            } else {
                owner.navCmdPipeline.navigate(
                    ToastNavCmd("Can't share empty file")
                )
            }
        }
    }
}
