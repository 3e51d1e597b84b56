/*
 * Long-press handler for SeekBarHolder that copies the bound item's abGroup value as text to the
 * clipboard and reports the outcome in a long toast.
 */
package app.ui.viewholder

import android.view.View
import android.widget.Toast
import app.util.AndroidUtils
import app.util.itemContext
import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.toTextWrapper

class CopyGroupLabelListener(
    private val holder: SeekBarHolder
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        // Returning false leaves the long press unconsumed while no item is bound, e.g. after
        // recycling.
        val item = holder.item ?: return false

        val contextResId = if (
            AndroidUtils.copyWrappedText(
                context = holder.itemContext,
                text = item.abGroup.toString().toTextWrapper(),
                labelTW = R.string.ab_group_label.toTextWrapper()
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
