/*
 * Keeps the most recent APK download status, starting from the controller's current status value.
 */
package app.lorbetia

import com.welteza.app.model.ApkDownloadStatus
import com.welteza.app.other.ApkDownloadController

class ApkDownloadStatusHolder(apkDownloadController: ApkDownloadController) {
    var status: ApkDownloadStatus = apkDownloadController.status.value
}
