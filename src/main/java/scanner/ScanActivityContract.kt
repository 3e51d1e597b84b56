package scanner

import com.journeyapps.barcodescanner.ScanContract

/**
 * Starts the capture activity of a launcher.LaunchRequest and hands its ScanIntentResult back.
 */
class ScanActivityContract : ScanContract()
