/*
 * Logs each edited text to the player activity's debug log, prefixed with a "debug:" line.
 */
package mainnav

import android.text.Editable
import android.text.TextWatcher
import com.welteza.app.ui.liveVideosFlow.PlayerActivity

class DebugLogTextWatcher(private val activity: PlayerActivity) : TextWatcher {

    /**
     * Only the after-change callback acts, and a null editable is skipped.
     */
    override fun afterTextChanged(editable: Editable?) {
        if (editable != null) {
            "debug:\n$editable".let(activity::logDebug)
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // ignored
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // ignored
    }
}
