/*
 * Turns APK download status and remote settings into LorbetiaViewState. The controller's status
 * flow is combined with the remote config flow, whose value is ignored and only triggers a
 * recompute from sessionConfig. Each emission compares the new status with the one in
 * statusHolder, posts the install command on a change into Completed, then stores it.
 */
package app.lorbetia

import androidx.lifecycle.asLiveData
import com.welteza.app.bet.R
import com.welteza.app.model.ApkDownloadStatus
import com.welteza.app.model.Screen
import com.welteza.app.model.VersionInfo
import com.welteza.app.model.navCmd.InstallApkNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.ResText
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.other.ApkDownloadController
import kotlinx.coroutines.flow.combine
import app.repository.RemoteConfigRepository
import app.repository.ScreenRepository
import app.config.ApiSettings
import app.livechat2.ReloadFlowStorage
import app.ui.balance.AbstractWebViewModel
import app.ui.balance.ApkDownloadViewModel

class LorbetiaViewModel(
    url: String?,
    shouldReset: Boolean,
    versionStorage: ReloadFlowStorage,
    jsCheckerRepository: ScreenRepository,
    remoteSettingsGetter: ApiSettings,
    apkDownloadController: ApkDownloadController,
    remoteConfigRepository: RemoteConfigRepository,
) : ApkDownloadViewModel(
    url,
    Screen.LORBETIA,
    jsCheckerRepository,
    remoteSettingsGetter,
    apkDownloadController,
) {

    /**
     * Seeded with the current status, so a download already Completed when the view model is
     * created never opens the installer.
     */
    val statusHolder = ApkDownloadStatusHolder(apkDownloadController)

    /**
     * With a 0 ms timeout, collection stops once the LiveData loses its last observer and restarts
     * on the next one, while statusHolder keeps the old status across restarts.
     */
    val viewState = combine(
        apkDownloadController.status,
        remoteConfigRepository.getSourceFlow(),
    ) { status, _ ->
        val newDownloadStatus = status
        val oldDownloadStatus = statusHolder.status

        // Open the installer only when the download has just finished
        if (oldDownloadStatus !is ApkDownloadStatus.Completed && newDownloadStatus is ApkDownloadStatus.Completed) {
            postNavCommand(InstallApkNavCmd(newDownloadStatus.file))
        }

        // Must follow the check above, otherwise old and new would always be equal.
        statusHolder.status = newDownloadStatus

        when (remoteSettingsGetter.sessionConfig.versionInfo) {
            // The update button and progress bar stay hidden whatever the download status.
            VersionInfo.LATEST -> LorbetiaViewState(
                subtitle1TW = ResText(
                    resId = R.string.version_label,
                    formatArgs = listOf("105.4"),
                ),
                subtitle2TW = EmptyTextWrapper,
                isUpdateButtonVisible = false,
                isDownloadingProgressBarVisible = false,
            )
            VersionInfo.MAY_UPDATE,
            VersionInfo.FORCE_UPDATE,
            VersionInfo.RECOMMENDED_UPDATE -> {
                // With no versionName the fallback equals the literal, so isSameVersion is true
                // and the second subtitle is empty.
                val newVersionName = remoteSettingsGetter.sessionConfig.versionName
                    ?: "105.4"

                val isSameVersion = "105.4".equals(newVersionName, ignoreCase = true)
                // While loading, only the progress bar shows; otherwise only the update button
                // shows.
                LorbetiaViewState(
                    subtitle1TW = if (isSameVersion) {
                        ResText(
                            resId = R.string.version_label,
                            formatArgs = listOf("105.4"),
                        )
                    } else {
                        "105.4".toTextWrapper()
                    },
                    subtitle2TW = if (isSameVersion) {
                        EmptyTextWrapper
                    } else {
                        newVersionName.toTextWrapper()
                    },
                    isUpdateButtonVisible = !newDownloadStatus.isLoading,
                    isDownloadingProgressBarVisible = newDownloadStatus.isLoading,
                )
            }
        }
    }.asLiveData(coroutineContext, 0L)

    init {
        if (shouldReset) {
            versionStorage.reset()
        }
    }
}
