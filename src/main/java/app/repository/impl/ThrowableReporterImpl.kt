/*
 * Decides whether a reported error should open the user-help screen. The help settings' conditions
 * must pass and their link and texts must be non-blank. Keys already flagged in storage are
 * skipped, and one of the configured report keys must occur in the error key. On a match,
 * navigation to HelpOfUserNavCmd is queued with a delay of 200, and the key is flagged in the
 * callback, so later reports with that key stop early.
 */
package app.repository.impl

import app.config.ApiSettings
import app.config.SettingsStore
import app.contract.NavCmdSink
import app.impl.NavCmdPipeline
import app.repository.ErrorReporter
import app.storage.KeyRegistry
import app.storage.KeyRegistry as KeyRegistryImpl
import com.welteza.app.model.exception.ReportThrowable
import com.welteza.app.model.navCmd.HelpOfUserNavCmd
import com.welteza.app.model.textWrapper.isNotBlank
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class ThrowableReporterImpl(
    storage: KeyRegistryImpl,
    navCmdPipeline: NavCmdPipeline,
    remoteSettingsGetter: SettingsStore,
) : ErrorReporter, CoroutineScope {

    private val storage: KeyRegistry = storage
    private val navCmdPipeline: NavCmdSink = navCmdPipeline
    private val remoteSettingsGetter: ApiSettings = remoteSettingsGetter

    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()

    override fun report(reportThrowable: ReportThrowable) {
        val helpOfUser = remoteSettingsGetter.localeConfig.helpOfUserSettings
        val isHaveValuesForDisplay =
            helpOfUser.conditions.check() &&
                    !helpOfUser.buttonLink.isBlank() &&
                    helpOfUser.buttonText.isNotBlank() &&
                    helpOfUser.descriptionText.isNotBlank()

        if (!isHaveValuesForDisplay) return

        val reportAlreadyDisplayed = storage.hasFlag(reportThrowable.key)
        if (reportAlreadyDisplayed) return

        // A case-insensitive substring test: the key "NetworkTimeout" matches the report key
        // "timeout", and an empty reportKeys list matches nothing.
        val shouldDisplayBecauseOfKey = helpOfUser.reportKeys.any {
            reportThrowable.key.contains(it, ignoreCase = true)
        }

        if (shouldDisplayBecauseOfKey) {
            navCmdPipeline.navigateDelayed(HelpOfUserNavCmd, 200) {
                storage.setFlag(reportThrowable.key)
            }
        }
    }
}
