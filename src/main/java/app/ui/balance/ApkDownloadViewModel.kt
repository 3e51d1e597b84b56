/*
 * Web view model for a page reached through an optional URL that also reports APK download
 * problems as dialogs. A null URL gives the bundle no content, so the parent's refresh returns at
 * once. The controller's problem LiveData is observed with observeForever from init and released
 * in onCleared. Because onCleared is final, subclasses cannot override it and drop that removal.
 * deleteApk removes a completed download and then recomputes the controller's status.
 */
package app.ui.balance

import android.widget.Toast
import androidx.lifecycle.Observer
import app.config.ApiSettings
import app.repository.ScreenRepository
import com.welteza.app.bet.R
import com.welteza.app.model.ApkDownloadStatus
import com.welteza.app.model.DownloadProblem
import com.welteza.app.model.NonNullObserver
import com.welteza.app.model.Screen
import com.welteza.app.model.WebViewBundle
import com.welteza.app.model.toUrlWebContent
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.other.ApkDownloadController

abstract class ApkDownloadViewModel(
    url: String?,
    screen: Screen,
    jsCheckerRepository: ScreenRepository,
    val remoteSettingsGetter: ApiSettings,
    val apkDownloadController: ApkDownloadController,
) : AbstractWebViewModel(
    webViewBundle = WebViewBundle(
        webContent = url?.toUrlWebContent(),
    ),
    screen = screen,
    jsCheckerRepository = jsCheckerRepository,
) {

    /**
     * Maps each problem kind to a message, a button text and a dialog id, then posts the built
     * dialog. The APK URL problem gets an OK button and id Int.MIN_VALUE. The download manager and
     * directory problems share a Download button and id 9444, so whatever handles dialog ids sees
     * them as the same dialog.
     */
    private val downloadObserver: Observer<DownloadProblem> = NonNullObserver { downloadProblem ->
        val (message, actionText, id) = when (downloadProblem) {
            DownloadProblem.WITH_APK_URL -> {
                Triple(
                    R.string.err_download_problem_apk_url,
                    R.string.ok,
                    Int.MIN_VALUE,
                )
            }

            DownloadProblem.WITH_DOWNLOAD_MANAGER -> {
                Triple(
                    R.string.err_download_problem_with_download_manager,
                    R.string.download,
                    9444,
                )
            }

            DownloadProblem.WITH_DIRECTORY -> {
                Triple(
                    R.string.err_download_problem_with_directory,
                    R.string.download,
                    9444,
                )
            }
        }
        val dialogMessage = DialogUIMessage.Builder()
            .withMessage(message)
            .withPositiveActionText(actionText)
            .withId(id)
            .create()
        postMessage(dialogMessage)
    }

    init {
        // observeForever has no lifecycle owner, so the removeObserver call in onCleared is what
        // stops the controller's LiveData from keeping this observer and model referenced.
        apkDownloadController.problemLiveDataView.observeForever(downloadObserver)
    }

    final override fun onCleared() {
        super.onCleared()
        apkDownloadController.problemLiveDataView.removeObserver(downloadObserver)
    }

    /**
     * Does nothing unless the status is Completed. A missing file skips the delete, and the toast
     * appears only when delete returns true.
     */
    fun deleteApk() {
        val status = apkDownloadController.computeStatus()
        if (status is ApkDownloadStatus.Completed) {
            val file = status.file
            if (file.exists()) {
                val isDeleted = file.delete()
                if (isDeleted) {
                    val deletedFileText = "File was successfully deleted"
                    Toast.makeText(
                        apkDownloadController.context,
                        deletedFileText,
                        Toast.LENGTH_LONG,
                    ).show()
                }
            }
            // Runs even when the file was missing or could not be deleted, so statusState always
            // matches what computeStatus now reports.
            apkDownloadController.apply {
                statusState.value = computeStatus()
            }
        }
    }

}
