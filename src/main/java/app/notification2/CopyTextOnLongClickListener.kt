/*
 * Copies a notification's subtitle text to the clipboard on long press, using the fragment to run
 * the copy command with a "copied" message.
 */
package app.notification2

import android.view.View
import app.ui.binding.FrameTextBinding
import app.util.TextConstants
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.CopyToClipboardCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.ui.notificationReadFlow.NotificationReadFragment

class CopyTextOnLongClickListener(val binding: FrameTextBinding, val fragment: NotificationReadFragment) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        CopyToClipboardCmd(binding.subtitleText.text.toString().toTextWrapper(), TextConstants.sampleTextWrapper, R.string.copied.toTextWrapper()).execute(fragment)
        // Returning true consumes the long press, so no ordinary click follows it.
        return true
    }
}
