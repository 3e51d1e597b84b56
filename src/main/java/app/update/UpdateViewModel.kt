/*
 * Drives the update screen from the apk download status. On each emission of the download status
 * or the remote config, viewState compares the new status with the one in stateHolder. It posts
 * scale and visibility commands only when loading starts or stops, and posts an install command
 * when the download newly completes. It then builds an UpdateViewState. The init block seeds both
 * command streams from the starting status.
 */
package app.update

import adapter.FlexibleItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.welteza.app.bet.R
import com.welteza.app.model.ApkDownloadStatus
import com.welteza.app.model.Screen
import com.welteza.app.model.UpdateDescription
import com.welteza.app.model.navCmd.InstallApkNavCmd
import com.welteza.app.model.textWrapper.MultiTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.plus
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.other.ApkDownloadController
import app.config.ApiSettings
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import app.repository.RemoteConfigRepository
import app.repository.ScreenRepository
import app.update3.UpdateBlockProvider
import app.util.DateFormats
import app.ui.balance.ApkDownloadViewModel

/**
 * ViewModel for update screen.
 */
class UpdateViewModel(
    jsCheckerRepository: ScreenRepository,
    updateContentMapper: UpdateBlockProvider,
    remoteSettingsGetter: ApiSettings,
    apkDownloadController: ApkDownloadController,
    remoteConfigRepository: RemoteConfigRepository,
) : ApkDownloadViewModel(
    null,
    Screen.UPDATE,
    jsCheckerRepository,
    remoteSettingsGetter,
    apkDownloadController
) {

    /**
     * Holds the last status seen by the transform, seeded from the controller at construction;
     * transitions are measured against it.
     */
    val stateHolder = UpdateStateHolder(apkDownloadController)
    /**
     * These streams carry commands posted on a loading transition, not a full state, and are
     * exposed again below.
     */
    val scaleCommands = MutableLiveData<ScaleCommand>()
    val visibilityCommands = MutableLiveData<VisibilityCommand>()

    /**
     * combine waits for a value from both flows; the config value is ignored and only triggers a
     * rebuild of the config-derived texts. With a zero timeout, collection stops once observers go
     * inactive, while stateHolder keeps the last status across restarts.
     */
    val viewState: LiveData<UpdateViewState> =
        combine(
            flow = apkDownloadController.status,
            flow2 = remoteConfigRepository.getSourceFlow(),
            transform = { newStatus, _->
                val oldStatus = stateHolder.status
                val isNewLoading = newStatus.isLoading
                val isOldLoading = oldStatus.isLoading
                if (isNewLoading && !isOldLoading) {
                    // postValue is used because the transform may run off the main thread.
                    // Example: going from a non-loading status to a loading one posts these once;
                    // a further loading status posts nothing.
                    scaleCommands.postValue(ScaleCommand.MAKE_SCALED)
                    visibilityCommands.postValue(VisibilityCommand.MAKE_SHOW)
                }
                if (!isNewLoading && isOldLoading) {
                    // Mirror case: loading just stopped, so the view is unscaled and hidden.
                    scaleCommands.postValue(ScaleCommand.MAKE_NOT_SCALED)
                    visibilityCommands.postValue(VisibilityCommand.MAKE_HIDE)
                }

                // if downloading finishes while this screen is shown, the install screen opens automatically
                if (oldStatus !is ApkDownloadStatus.Completed && newStatus is ApkDownloadStatus.Completed) {
                    // A status that was already Completed at construction, or a repeated
                    // Completed, does not open install again.
                    postNavCommand(InstallApkNavCmd(newStatus.file))
                }

                stateHolder.status = newStatus
                val progress: Int
                val updateButtonText: TextWrapper
                val isUpdateButtonEnabled: Boolean
                when (newStatus) {
                    is ApkDownloadStatus.Error, is ApkDownloadStatus.NotExist -> {
                        // Both cases reset progress and enable the button.
                        progress = 0
                        updateButtonText = R.string.update.toTextWrapper()
                        isUpdateButtonEnabled = true
                    }
                    is ApkDownloadStatus.Paused -> {
                        // For example, progress 42 yields the downloading label plus 42%, with the
                        // button disabled.
                        progress = newStatus.progress
                        updateButtonText = MultiTextWrapper(
                            textWrappers = R.string.downloading.toTextWrapper().plus("$progress%".toTextWrapper())
                        )
                        isUpdateButtonEnabled = false
                    }
                    is ApkDownloadStatus.Pending -> {
                        // Pending has no progress yet, so the label is fixed at 0%.
                        progress = 0
                        updateButtonText = MultiTextWrapper(
                            textWrappers = R.string.downloading.toTextWrapper().plus("0%".toTextWrapper())
                        )
                        isUpdateButtonEnabled = false
                    }
                    is ApkDownloadStatus.Running -> {
                        progress = newStatus.progress
                        updateButtonText = MultiTextWrapper(
                            textWrappers = R.string.downloading.toTextWrapper().plus("$progress%".toTextWrapper())
                        )
                        isUpdateButtonEnabled = false
                    }
                    is ApkDownloadStatus.Completed -> {
                        // Completed shows a full bar and enables the button again.
                        progress = 100
                        updateButtonText = R.string.update.toTextWrapper()
                        isUpdateButtonEnabled = true
                    }
                }

                UpdateViewState(
                    progress = progress,
                    dateText = DateFormats.formatDate(
                        remoteSettingsGetter.trackingConfig.latestAppVersionDate,
                        stateHolder.dateFormat
                    ).toTextWrapper(),
                    sizeText = MultiTextWrapper(
                        textWrappers = remoteSettingsGetter.trackingConfig.latestApkSize.toTextWrapper()
                            .plus(R.string.update_flow_megabyte_suffix.toTextWrapper())
                    ),
                    versionText = remoteSettingsGetter.trackingConfig.latestAppVersionName.toTextWrapper(),
                    updateButtonText = updateButtonText,
                    isUpdateButtonEnabled = isUpdateButtonEnabled
                )
            }
        ).asLiveData(timeoutInMs = 0L)

    /**
     * Rebuilds the update-screen description blocks whenever the remote config emits, ignoring the
     * emitted value.
     */
    val updateDescriptions2: LiveData<List<FlexibleItem>> = remoteConfigRepository.getSourceFlow()
        .map { updateContentMapper.getBlocks(UpdateDescription.ShowIn.ONLY_UPDATE_SCREEN) }
        .asLiveData(timeoutInMs = 0L)

    /**
     * These are the same objects as the command streams, so the transform's posts reach observers
     * of these.
     */
    val scaleState: MutableLiveData<ScaleCommand> = scaleCommands
    val visibilityState: MutableLiveData<VisibilityCommand> = visibilityCommands

    /**
     * Sets the starting layout synchronously, because the transform only posts on a change between
     * two statuses.
     */
    init {
        if (stateHolder.status.isLoading) {
            scaleState.value = ScaleCommand.MAKE_SCALED
            visibilityState.value = VisibilityCommand.MAKE_SHOW
        } else {
            scaleState.value = ScaleCommand.MAKE_NOT_SCALED
            visibilityState.value = VisibilityCommand.MAKE_HIDE
        }
    }
}
