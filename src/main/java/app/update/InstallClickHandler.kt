/*
 * Install button click handler that reads the download status once, at click time: a finished
 * download posts install navigation for its file, a missing or failed one starts downloading, and
 * in-progress states do nothing.
 */
package app.update

import android.view.View
import com.welteza.app.model.ApkDownloadStatus
import com.welteza.app.model.navCmd.InstallApkNavCmd
import com.welteza.app.ui.updateFlow.UpdateActivity

/**
 * Clicked install button handler.
 */
class InstallClickHandler(
    private val activity: UpdateActivity
) : (View) -> Unit {

    override operator fun invoke(unused: View) {
        val viewModel = activity.getViewModel()
        val apkDownloadController = viewModel.apkDownloadController
        when (val newStatus = apkDownloadController.status.value) {
            is ApkDownloadStatus.Completed -> {
                viewModel.postNavCommand(InstallApkNavCmd(newStatus.file))
            }
            is ApkDownloadStatus.NotExist, is ApkDownloadStatus.Error -> {
                // This covers both a first download and a retry after an error.
                apkDownloadController.startDownload()
            }
            is ApkDownloadStatus.Paused -> Unit
            is ApkDownloadStatus.Pending -> Unit
            is ApkDownloadStatus.Running -> {
                // do nothing
            }
        }
    }
}
