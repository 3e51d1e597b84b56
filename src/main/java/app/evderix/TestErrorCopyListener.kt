/*
 * On long press, copies the secondary text view's current text to the clipboard, labelled with
 * TextConstants.sampleTextWrapper, with the copied string as the confirmation text. Returning true
 * marks the long click as handled.
 */
package app.evderix

import android.view.View
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.CopyToClipboardCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import app.ui.binding.ProfileSettingsBinding
import com.welteza.app.ui.branoRelFlow.BranoRelFragment
import app.util.TextConstants

class TestErrorCopyListener(
    private val binding: ProfileSettingsBinding,
    private val fragment: BranoRelFragment
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        CopyToClipboardCmd(
            binding.secondaryText.text.toString().toTextWrapper(),
            TextConstants.sampleTextWrapper,
            R.string.copied.toTextWrapper(),
        ).execute(fragment)
        return true
    }
}
