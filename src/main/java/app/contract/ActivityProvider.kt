package app.contract

import android.app.Activity

/** Gives the activity that the app currently shows, if any. */
interface ActivityProvider {
    val currentActivity: Activity?
}
