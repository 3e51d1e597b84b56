/*
 * Long-click handler that sends a copy-to-clipboard command carrying the title text through
 * whatever listener the holder has when the click happens.
 */
package app.livechat.holders

import android.view.View
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.CopyToClipboardCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import app.ui.binding.CardItemBinding
import app.util.TextConstants

class CopyTextOnLongClickListener(
    val holder: StatusMessageViewHolder,
    val binding: CardItemBinding,
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        holder.listener?.navigate(null, CopyToClipboardCmd(
            binding.titleView.text.toString().toTextWrapper(),
            TextConstants.sampleTextWrapper,
            R.string.copied.toTextWrapper(),
        ))
        // Returning true consumes the long press, so no plain click follows it.
        return true
    }

}
