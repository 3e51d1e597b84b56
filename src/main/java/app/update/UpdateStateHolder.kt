/*
 * Mutable screen state: a date-only format and the last download status seen, seeded from the
 * controller at construction.
 */
package app.update

import com.welteza.app.model.ApkDownloadStatus
import com.welteza.app.other.ApkDownloadController
import java.text.SimpleDateFormat
import app.util.DateFormats

class UpdateStateHolder(
    apkDownloadController: ApkDownloadController,
) {
    val dateFormat: SimpleDateFormat = DateFormats.createDateOnlyFormat()

    var status: ApkDownloadStatus = apkDownloadController.status.value
}
