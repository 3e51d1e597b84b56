package launcher

import com.journeyapps.barcodescanner.ScanOptions

/**
 * Scan request for ScanActivityContract: activityClass is the capture activity that the scan opens.
 */
class LaunchRequest : ScanOptions() {
    var activityClass: Class<*>?
        get() = captureActivity
        set(value) {
            setCaptureActivity(value)
        }
}
