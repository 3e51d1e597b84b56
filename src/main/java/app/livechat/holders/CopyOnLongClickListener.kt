package app.livechat.holders

import android.view.View
import app.ui.binding.TextRowBinding2
import app.util.TextConstants
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.CopyToClipboardCmd
import com.welteza.app.model.textWrapper.toTextWrapper

class CopyOnLongClickListener(
    private val owner: TextMessageViewHolder,
    private val binding: TextRowBinding2
) : View.OnLongClickListener {

    /**
     * Copies the value text shown at the moment of the press. If the listener is null, nothing is
     * copied.
     */
    override fun onLongClick(v: View): Boolean {
        owner.listener?.navigate(
            null,
            CopyToClipboardCmd(
                binding.valueText.text.toString().toTextWrapper(),
                TextConstants.sampleTextWrapper,
                R.string.copied.toTextWrapper()
            )
        )
        // Returning true consumes the long press, so no normal click follows it.
        return true
    }
}
