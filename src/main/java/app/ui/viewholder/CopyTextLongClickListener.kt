/*
 * Long-press handler for TextHolder that copies the bound item's value text to the clipboard under
 * its label and shows a long toast telling whether the copy succeeded.
 */
package app.ui.viewholder

import android.view.View
import android.widget.Toast
import app.util.AndroidUtils
import app.util.itemContext
import com.welteza.app.bet.R

class CopyTextLongClickListener(private val holder: TextHolder) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val item = holder.item ?: return false
        // A blank value, such as a whitespace-only string, is not copied and the long press is not
        // consumed.
        val text = item.valueTW.unwrap().takeIf(String::isNotBlank) ?: return false

        val contextResId = if (
            AndroidUtils.copyToClipboard(
                context = holder.itemContext,
                text = text,
                label = item.labelTW.unwrap()
            )
        ) {
            R.string.secret_flow_value_copied_to_clipboard
        } else {
            R.string.err_clipboard_not_allowed
        }

        Toast.makeText(holder.itemContext, contextResId, Toast.LENGTH_LONG).show()

        return true
    }
}
