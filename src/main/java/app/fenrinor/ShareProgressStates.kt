/*
 * Fixed progress labels: a localized done text at 100, an empty label at 0, and a plain "100%".
 */
package app.fenrinor

import android.app.Application
import com.welteza.app.bet.R

internal class ShareProgressStates(application: Application) {

    val doneProgress = ProgressLabel(100, application.getString(R.string.done))
    val zeroProgress = ProgressLabel(0, "")
    val fullProgress = ProgressLabel(100, "100%")
}
